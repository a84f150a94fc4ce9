/*
 * Exercises SwitchedLambda cases under Robolectric: building confirm parameters, looking up form
 * fields, delivering instant-debit and 3DS2 challenge results, and starting web authentication.
 * Each test builds a SwitchedLambda from a case index and two captured values, invokes it with one
 * argument, then checks the returned value or the side effect. The last test chains three steps: a
 * key provider from the configuration module, the launched web view activity, and its client,
 * whose return-URL flag is read through SwitchSupplier.
 */
package com.stripe.android.paymentelement.confirmation.intent

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import basics.ValuePair
import challenge.ChallengeCallback
import com.stripe.android.ConfirmStripeIntentParamsFactory
import com.stripe.android.PaymentConfiguration
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetInstantDebitsResult
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentelement.confirmation.PaymentMethodConfirmationOption
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.payments.DefaultReturnUrl
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.payments.core.injection.PaymentConfigurationModule
import com.stripe.android.payments.paymentlauncher.SwitchSupplier
import com.stripe.android.paymentsheet.FormHelper
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import com.stripe.android.view.AuthActivityStarterHost
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.PaymentAuthWebViewClient
import functional.UnaryFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentHandlersTest {
    @Test
    fun confirmParamsForSavedAndNewPaymentMethods() {
        val interceptor = IntentFirstConfirmationInterceptor("stripesdk://return")
        val factory = ConfirmStripeIntentParamsFactory("pi_1_secret_2")
        // Comparing toList() of the map checks the order of the entries as well as their contents.
        assertEquals(
            listOf("client_secret" to "pi_1_secret_2", "payment_method" to "pm_1", "return_url" to "stripesdk://return"),
            (SwitchedLambda(0, PaymentMethodConfirmationOption.Saved("pm_1"), interceptor).invoke(factory) as Map<*, *>).toList()
        )
        val card = mapOf("type" to "card")
        // For a new payment method the card data goes under payment_method_data, and a null return
        // URL leaves the return_url key out.
        assertEquals(
            mapOf("client_secret" to "pi_1_secret_2", "payment_method_data" to card),
            SwitchedLambda(1, PaymentMethodConfirmationOption.New(card), IntentFirstConfirmationInterceptor(null)).invoke(factory)
        )
    }

    @Test
    fun formForCodeAndEmptyFormForUnknownCode() {
        val metadata = PaymentMethodMetadata(mapOf("card" to listOf("number", "cvc")))
        val helper = DefaultEmbeddedContentHelper()
        assertEquals(listOf("number", "cvc"), SwitchedLambda(2, helper, metadata).invoke("card"))
        // Case 3, given the metadata wrapped in FormHelper, must give the same fields as case 2
        // given the metadata itself.
        assertEquals(listOf("number", "cvc"), SwitchedLambda(3, helper, FormHelper(metadata)).invoke("card"))
        // An unknown code gives an empty list, not an error.
        assertEquals(emptyList<String>(), SwitchedLambda(2, helper, metadata).invoke("sepa_debit"))
    }

    @Test
    fun instantDebitsResultPairsIntentWithPaymentMethod() {
        val viewModel = CollectBankAccountViewModel()
        val intent = StripeIntent("pi_1")
        // Nothing is returned here; the pair of intent and payment method id is expected in the
        // view model's result value.
        SwitchedLambda(4, viewModel, FinancialConnectionsSheetInstantDebitsResult.Completed("pm_1")).invoke(intent)
        assertEquals(ValuePair(intent, "pm_1"), viewModel.result.value)
    }

    @Test
    fun challengeResultReachesCallbackAndFinishesActivity() {
        val activity = Robolectric.buildActivity(Stripe3ds2TransactionActivity::class.java).setup().get()
        val results = ArrayList<Any?>()
        val result = ChallengeResult("Y")
        // The callback must get the same result object, and delivering it must also finish the
        // activity.
        SwitchedLambda(5, activity, ChallengeCallback { results.add(it) }).invoke(result)
        assertEquals(listOf(result), results)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun authStarterOpensWebViewThatCompletesOnReturnUrl() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PaymentConfiguration.init(host, "pk_test_1")
        val module = PaymentConfigurationModule()
        // The provider reads the configuration only when the key is invoked.
        val key = module.providePublishableKey(javax.inject.Provider { module.providePaymentConfiguration(host) })
        val starter = SwitchedLambda(6, key, DefaultReturnUrl("stripesdk://return")).invoke(AuthActivityStarterHost(host)) as UnaryFunction
        // Calling init again after the starter is built checks that the key is read at launch
        // time, so the extra below holds pk_test_2 and not pk_test_1.
        PaymentConfiguration.init(host, "pk_test_2")
        starter.invoke("https://hooks.example/3ds")

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PaymentAuthWebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("stripesdk://return", intent.getStringExtra("return_url"))
        assertEquals("pk_test_2", intent.getStringExtra("publishable_key"))

        val activity = Robolectric.buildActivity(PaymentAuthWebViewActivity::class.java, intent).setup().get()
        // The web view is taken as the first child of the content view, so the activity must place
        // it there.
        val webView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals("https://hooks.example/3ds", shadowOf(webView).lastLoadedUrl)
        val client = webView.webViewClient as PaymentAuthWebViewClient
        client.onPageStarted(webView, "https://hooks.example/next", null)
        // SwitchSupplier case 19 reads the client's flag, which stays false for a page that is not
        // the return URL.
        assertEquals(false, SwitchSupplier(19, client).invoke())
        // The return URL with a query added still sets the flag and finishes the activity.
        client.onPageStarted(webView, "stripesdk://return?status=done", null)
        assertEquals(true, SwitchSupplier(19, client).invoke())
        assertTrue(activity.isFinishing)
    }
}
