/*
 * Runs SwitchSupplier, a supplier chosen by case index and target, over many targets; the helper
 * get builds and invokes it in one step. Most cases read a field or a derived value from the
 * target, some build a new object around it, and case 11 acts on its target. The last tests check
 * a polymorphic descriptor and its hash, a packed size, and a saver that needs an initialised
 * value.
 */
package com.stripe.android.payments.paymentlauncher

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import basics.ValuePair
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.DefaultPrefsRepository
import com.stripe.android.paymentsheet.PaymentSheet.BillingDetailsCollectionConfiguration
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerFactory
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen.SelectSavedPaymentMethods
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.shoppay.ShopPayViewModel
import com.stripe.android.uicore.image.DrawablePainter
import com.stripe.android.view.BecsDebitWidget
import com.stripe.android.view.CardWidgetViewModel
import com.stripe.android.view.PaymentAuthWebViewActivityViewModel
import com.stripe.attestation.IntegrityStandardRequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import runtime.MutableObservedValue

@RunWith(RobolectricTestRunner::class)
class SwitchSupplierTest {
    private fun get(index: Int, target: Any?) = SwitchSupplier(index, target).invoke()

    @Test
    fun lazyValuesReadTheirTargets() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertEquals("pk_1", get(0, PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs("pk_1")))
        // The preferences name is fixed, so Android gives back the same SharedPreferences
        // instance.
        assertEquals(activity.getSharedPreferences("DefaultPrefsRepository", 0), get(1, DefaultPrefsRepository(activity)))
        assertEquals(activity, (get(2, activity) as FlowControllerFactory).activity)
        // From a fragment, the factory takes the activity the fragment is attached to.
        assertEquals(activity, (get(5, androidx.fragment.app.Fragment(activity)) as FlowControllerFactory).activity)
        assertEquals(listOf(false, true), listOf(false, true).map { get(3, BillingDetailsCollectionConfiguration(false, it, false)) })
        // True only when the observed saved list is not empty.
        assertEquals(listOf(false, true), listOf(emptyList(), listOf("pm_1")).map { get(4, SavedPaymentMethodMutator(MutableObservedValue(it))) })
        val navigation = NavigationHandler()
        // An empty back stack gives null instead of throwing; once a screen is pushed, that top
        // screen comes back.
        assertEquals(null, get(6, navigation))
        val screen = SelectSavedPaymentMethods(true).also { navigation.backStack.add(it) }
        assertEquals(listOf(screen, true), listOf(get(6, navigation), get(7, screen)))
        val state = ManageScreenInteractor.State(listOf("pm_1"), false)
        assertEquals(state, get(8, ManageScreenInteractor(MutableObservedValue(state))))
        // True only when not editing and the list of payment methods is not empty.
        assertEquals(listOf(true, false, false), listOf(state, state.copy(isEditing = true), state.copy(paymentMethods = emptyList())).map { get(9, it) })
        assertEquals("clicked", get(10, DisplayablePaymentMethod("card") { "clicked" }))
        // Called only for its effect, which is marking the view model dismissed.
        val shopPay = ShopPayViewModel().also { get(11, it) }
        assertEquals(true, shopPay.dismissed.value)
        val drawable = ShapeDrawable().apply { intrinsicWidth = 24; intrinsicHeight = 16 }
        assertEquals(ValuePair(24, 16), get(13, DrawablePainter(drawable)))
        assertEquals("v", get(16, kotlinx.coroutines.flow.MutableStateFlow("v")))
        val becs = BecsDebitWidget(activity).apply { bsbEditText.setText("000000") }
        // While the account number is empty the widget gives null; once both fields hold text it
        // gives both under their param keys.
        assertEquals(null, get(17, becs))
        becs.accountNumberEditText.setText("123456")
        assertEquals(mapOf("bsb_number" to "000000", "account_number" to "123456"), get(17, becs))
        PaymentConfiguration.init(activity, "pk_2")
        // The view model is built from the configuration at call time, so it sees pk_2.
        assertEquals("pk_2", (get(18, CardWidgetViewModel.Factory(activity)) as CardWidgetViewModel).paymentConfiguration.publishableKey)
        assertEquals("seti_1", (get(20, PaymentAuthWebViewActivityViewModel("seti_1")) as Intent).getStringExtra("client_secret"))
        assertEquals(mapOf("cloud_project_number" to 42L), get(21, IntegrityStandardRequestManager(42L)))
        // Case 25 wraps its target, and the wrapper keeps the same instance in a.
        val base = e.A_2()
        assertEquals(base, (get(25, base) as e.y_2).a)
    }

    @Test
    fun descriptorsAndTheirHash() {
        val base = Any()
        val descriptor = get(26, serialization.PolymorphicSerializer(base)) as serialization.ContextDescriptor
        val original = descriptor.original as serialization.SerialDescriptorImpl
        // The original descriptor has two elements, type and value, and the context is the base
        // passed to the serializer.
        assertEquals(listOf("kotlinx.serialization.Polymorphic", "type", "value"), listOf(original.serialName) + original.elementNames)
        assertEquals(base, descriptor.context)
        // Equal element arrays give equal hashes and an empty array a different one, so the hash
        // depends on the elements.
        val hashes = listOf(arrayOf<serialization.SerialDescriptor>(original), arrayOf<serialization.SerialDescriptor>(original), arrayOf()).map { get(27, serialization.SerialDescriptorImpl("Box", serialization.PolymorphicKind.b, it, emptyList())) }
        assertEquals(hashes[0], hashes[1])
        assertNotEquals(hashes[0], hashes[2])
    }

    @Test
    fun painterSizeGivesNullUnlessSpecifiedAndNotEmpty() {
        // Packs two floats as raw bits: width in the high 32 bits, height in the low 32.
        fun packed(width: Float, height: Float) = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        fun size(packed: Long) = get(28, m1.b_2(MutableObservedValue(x0.e_2(packed))) { "size $it" })
        // The given raw value and a zero-width size both give null; only a size with both sides
        // non-zero reaches the callback.
        assertEquals(listOf(null, null), listOf(size(9205357640488583168L), size(packed(0f, 10f))))
        assertEquals("size ${packed(4f, 3f)}", size(packed(4f, 3f)))
    }

    @Test
    fun saverRestoresOnlyAnInitializedValue() {
        val holder = o0.a_2({ scope, value -> ValuePair(scope, value) }, "saved")
        assertEquals(ValuePair(holder, "saved"), get(29, holder))
        holder.p = null
        // Once p is null, reading through case -1 throws IllegalArgumentException with this
        // message.
        assertEquals("Value should be initialized", assertThrows(IllegalArgumentException::class.java) { get(-1, holder) }.message)
    }
}
