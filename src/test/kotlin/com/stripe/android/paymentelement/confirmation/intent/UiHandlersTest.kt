/*
 * Covers the UI-side SwitchedLambda and SwitchSupplier cases under Robolectric: value setters
 * gated by an enabled flag, lifecycle and keyboard observers tied to an EffectScope, web view and
 * button bindings, card scan launching, layout and focus handling, the country picker, and captcha
 * data. Most tests build the lambda from a case index and two captured values, invoke it with one
 * argument, then read back the observed state or the Android view. Observers registered inside an
 * EffectScope are expected to stop reacting once that scope is disposed.
 */
package com.stripe.android.paymentelement.confirmation.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import basics.ValuePair
import com.stripe.android.core.model.Country
import com.stripe.android.databinding.StripePaymentAuthWebViewActivityBinding
import com.stripe.android.payments.paymentlauncher.SwitchSupplier
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import com.stripe.android.paymentsheet.databinding.StripeFragmentPrimaryButtonContainerBinding
import com.stripe.android.paymentsheet.forms.FormFieldValues
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher
import com.stripe.android.ui.core.cardscan.CardScanStripeLauncher
import com.stripe.android.ui.core.elements.SaveForFutureUseController
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.SameAsShippingController
import com.stripe.android.uicore.elements.TextFieldController
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetKeyboardHandler
import com.stripe.android.uicore.navigation.KeyboardController
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.hcaptcha.HCaptcha
import com.stripe.hcaptcha.config.HCaptchaConfig
import com.stripe.hcaptcha.webview.HCaptchaDebugInfo
import functional.UnaryFunction
import input.FocusChange
import kotlin.jvm.internal.Ref
import layout.PlacedLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import results.ResultLauncher
import runtime.EffectScope
import runtime.MutableObservedValue
import scrolling.IntoViewRequester
import tasks.TaskScope

@RunWith(RobolectricTestRunner::class)
class UiHandlersTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun valueHandlersTakeValuesOnlyWhileEnabled() {
        // Each case pairs a case index, a target and a value with a getter for the target state
        // that the value should reach.
        val cases = listOf(
            InputAddressViewModel().let { Triple(7, it, true) to { it.checkboxChecked.value } },
            AddPaymentMethodInteractor().let { Triple(10, it, FormFieldValues(mapOf("cvc" to "123"))) to { it.formValues.value } },
            SaveForFutureUseController().let { Triple(14, it, true) to { it.saveForFutureUse.value } },
            SetAsDefaultPaymentMethodController().let { Triple(15, it, true) to { it.setAsDefault.value } },
            SameAsShippingController().let { Triple(19, it, true) to { it.sameAsShipping.value } },
        )
        for ((call, state) in cases) {
            val before = state()
            // With the enabled flag false the value must be dropped, leaving the state as it was.
            SwitchedLambda(call.first, call.second, MutableObservedValue(false)).invoke(call.third)
            assertEquals(before, state())
            SwitchedLambda(call.first, call.second, MutableObservedValue(true)).invoke(call.third)
            assertEquals(call.third, state())
        }
    }

    @Test
    fun pollingPausesWhileNotStartedUntilDisposed() {
        val viewModel = PollingViewModel()
        val lifecycle = Lifecycle()
        val scope = EffectScope()
        // The observer is registered on the lifecycle inside the scope, and paused tracks whether
        // the lifecycle is started.
        SwitchedLambda(8, viewModel, lifecycle).invoke(scope)
        lifecycle.moveTo(false)
        assertEquals(true, viewModel.paused.value)
        lifecycle.moveTo(true)
        assertEquals(false, viewModel.paused.value)
        // After disposal the observer is gone, so moving to stopped no longer pauses polling.
        scope.dispose()
        lifecycle.moveTo(false)
        assertEquals(false, viewModel.paused.value)
    }

    @Test
    fun qrCodeWebViewLoadsEachNewUrlOnce() {
        val webView = WebView(context)
        val binding = StripePaymentAuthWebViewActivityBinding(webView)
        val loaded = Ref.ObjectRef<Any?>()
        val url = MutableObservedValue("https://qr.example/1")
        // The holder remembers the last URL it loaded, so the web view loads a URL only when that
        // URL differs.
        SwitchedLambda(9, loaded, url).invoke(binding)
        assertEquals("https://qr.example/1", shadowOf(webView).lastLoadedUrl)
        webView.loadUrl("about:blank")
        // Passing the same URL again leaves the hand-loaded blank page in place, which shows there
        // was no reload.
        SwitchedLambda(9, loaded, url).invoke(binding)
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)
        url.value = "https://qr.example/2"
        SwitchedLambda(9, loaded, url).invoke(binding)
        assertEquals("https://qr.example/2", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun primaryButtonShowsLabelAndIsHandedOn() {
        val button = Button(context)
        val handedOn = MutableObservedValue(null)
        // Binding sets the button text from the label value and publishes the button itself into
        // the handed-on value.
        SwitchedLambda(11, handedOn, MutableObservedValue("Pay")).invoke(StripeFragmentPrimaryButtonContainerBinding(button))
        assertEquals("Pay", button.text.toString())
        assertSame(button, handedOn.value)
    }

    @Test
    fun cardScanLaunchesIntentOrReportsNothingAndPassesOnlyOkResults() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = ArrayList<Any?>()
        val onResult = UnaryFunction { results.add(it) }
        val intent = Intent("com.example.RECOGNIZE_CARD")
        // With an intent present, the launcher starts that intent for a result with its request
        // code, 7.
        SwitchedLambda(12, CardScanGoogleLauncher(intent), onResult).invoke(ResultLauncher(activity, 7))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertSame(intent, started.intent)
        assertEquals(7, started.requestCode)
        // A null intent starts nothing and reports null to the callback instead.
        SwitchedLambda(12, CardScanGoogleLauncher(null), onResult).invoke(ResultLauncher(activity, 7))
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        SwitchedLambda(13, CardScanStripeLauncher(), onResult).invoke(ValuePair(Activity.RESULT_OK, "card"))
        SwitchedLambda(13, CardScanStripeLauncher(), onResult).invoke(ValuePair(Activity.RESULT_CANCELED, "card"))
        // The three entries come from the missing intent, the OK result with its data, and the
        // cancelled result, which is reported as null rather than dropped.
        assertEquals(listOf(null, "card", null), results)
    }

    @Test
    fun dropdownPlacementRecordsWidth() {
        val width = Ref.IntRef()
        val placed = Ref.BooleanRef()
        // Placement copies the layout width into the int holder and sets the placed flag.
        SwitchedLambda(16, width, placed).invoke(PlacedLayout(320))
        assertEquals(320, width.element)
        assertTrue(placed.element)
    }

    @Test
    fun focusedPhoneFieldIsBroughtIntoViewAndFocusIsRecorded() {
        var asked = 0
        // The parent counts requests to show a child rectangle; this is how the test sees the
        // field being brought into view.
        val parent = object : FrameLayout(context) {
            override fun requestChildRectangleOnScreen(child: View, rectangle: Rect, immediate: Boolean): Boolean {
                asked++
                return true
            }
        }
        val field = View(context).also { parent.addView(it) }
        val scope = TaskScope { it.run() }
        // Losing focus asks nothing of the parent; only gaining focus makes a request.
        SwitchedLambda(17, scope, IntoViewRequester(field)).invoke(FocusChange(false))
        assertEquals(0, asked)
        SwitchedLambda(17, scope, IntoViewRequester(field)).invoke(FocusChange(true))
        assertEquals(1, asked)

        val phone = PhoneNumberController()
        val phoneFocus = MutableObservedValue(false)
        // Focus is written both to the given observed value and to the controller's own hasFocus.
        SwitchedLambda(18, phone, phoneFocus).invoke(FocusChange(true))
        assertEquals(listOf(true, true), listOf(phoneFocus.value, phone.hasFocus.value))
        val text = TextFieldController()
        val textFocus = MutableObservedValue(false)
        // Case 20 takes its captured values in reverse order: the focus holder first, then the
        // controller.
        SwitchedLambda(20, textFocus, text).invoke(FocusChange(true))
        assertEquals(listOf(true, true), listOf(textFocus.value, text.hasFocus.value))
    }

    @Test
    fun keyboardVisibilityIsObservedUntilDisposedAndKeyboardHides() {
        val view = View(context)
        val visible = MutableObservedValue(true)
        val scope = EffectScope()
        SwitchedLambda(21, view, visible).invoke(scope)
        // A global layout pass makes the observer check again, and here it reports false.
        view.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(false, visible.value)
        scope.dispose()
        // Once the scope is disposed the layout listener is removed, so a forced true survives the
        // next pass.
        visible.value = true
        view.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(true, visible.value)

        val inputMethodManager = context.getSystemService(InputMethodManager::class.java)!!
        // SwitchSupplier case 15 turns the view holder into a KeyboardController, and both hide
        // paths below must close a shown soft input.
        val controller = SwitchSupplier(15, views.ViewHolder(view)).invoke() as KeyboardController
        for (hide in listOf(SwitchSupplier(14, controller), SwitchSupplier(12, StripeBottomSheetKeyboardHandler(controller)))) {
            inputMethodManager.showSoftInput(view, 0)
            hide.invoke()
            assertFalse(shadowOf(inputMethodManager).isSoftInputVisible)
        }
    }

    @Test
    fun countryPickerItemViewAndSelection() {
        val picker = CountryTextInputLayout(context)
        picker.countryAutocomplete.textSize = 30f
        // The item view must copy the text size of the picker's autocomplete field.
        val item = SwitchedLambda(22, context, picker).invoke(picker) as TextView
        assertEquals(picker.countryAutocomplete.textSize, item.textSize, 0f)
        val country = Country("AU", "Australia")
        // Selecting a country stores the Country object and writes the captured display text into
        // the field.
        SwitchedLambda(23, picker, "Australia").invoke(country)
        assertSame(country, picker.selectedCountry)
        assertEquals("Australia", picker.countryAutocomplete.text.toString())
    }

    @Test
    fun hCaptchaTokenDebugInfoAndConfig() {
        val hCaptcha = HCaptcha()
        val config = HCaptchaConfig("site_1", "en")
        SwitchedLambda(24, hCaptcha, config).invoke("token_1")
        // After the token arrives, the captcha pairs its site key with that token.
        assertEquals(ValuePair("site_1", "token_1"), SwitchSupplier(22, hCaptcha).invoke())
        // Debug info and config are written as compact JSON, with the keys in this fixed order.
        assertEquals("{\"package\":\"com.example.app\",\"sdk\":35}", SwitchSupplier(23, HCaptchaDebugInfo("com.example.app")).invoke())
        assertEquals("{\"siteKey\":\"site_1\",\"locale\":\"en\"}", SwitchSupplier(24, config).invoke())
    }
}
