/*
 * Runs three sample steps under Robolectric, printing each result. It stores a publishable key and
 * reads it back through PaymentConfigurationModule. It builds confirm params for a saved payment
 * method with a return URL. It resolves a typeface from a family that has a light and a bold
 * entry.
 */
import com.stripe.android.ConfirmStripeIntentParamsFactory
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentelement.confirmation.PaymentMethodConfirmationOption
import com.stripe.android.paymentelement.confirmation.intent.IntentFirstConfirmationInterceptor
import com.stripe.android.paymentelement.confirmation.intent.SwitchedLambda
import com.stripe.android.payments.core.injection.PaymentConfigurationModule
import fonts.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        // init comes first, because PaymentConfiguration.getInstance throws until a key is stored.
        PaymentConfiguration.init(context, "pk_test_example")
        val module = PaymentConfigurationModule()
        println("key: " + module.providePublishableKey { module.providePaymentConfiguration(context) }.invoke())

        val option = PaymentMethodConfirmationOption.Saved("pm_card_visa")
        val params = SwitchedLambda(0, option, IntentFirstConfirmationInterceptor("example://return"))
        println("confirm params: " + params.invoke(ConfirmStripeIntentParamsFactory("pi_1_secret_2")))

        // The task scope runs each task at once on the calling thread, so no task is deferred.
        val resolver = FontResolver(AsyncLoader(TypefaceCache(), tasks.TaskScope { it.run() }), FontLoader { it.name },
            { "fallback" }, FontPlatform(SystemFontAdapter()))
        val family = FontListFamily(listOf(FontEntry(Weight(300), "light"), FontEntry(Weight(700), "bold")))
        // Asks for weight 600, which matches neither entry (300 or 700). The result is cast to
        // ReadyTypeface, so any other kind of result throws here.
        val typeface = SwitchedLambda(100, resolver, FontRequest(family, Weight(600), 0, false)).invoke(functional.UnaryFunction { it })
        println("typeface for weight 600: " + (typeface as ReadyTypeface).nativeTypeface)
    }
}
