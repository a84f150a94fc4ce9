/*
 * Builds the confirm params of an intent for a saved or a new payment method, with its return URL.
 */
package com.stripe.android.paymentelement.confirmation.intent

import com.stripe.android.ConfirmStripeIntentParamsFactory
import com.stripe.android.paymentelement.confirmation.PaymentMethodConfirmationOption

internal class IntentFirstConfirmationInterceptor(val returnUrl: String?) {
    companion object {
        fun savedConfirmParams(
            option: PaymentMethodConfirmationOption.Saved,
            interceptor: IntentFirstConfirmationInterceptor,
            factory: ConfirmStripeIntentParamsFactory,
        ): Map<String, Any?> = factory.create(option.paymentMethodId, null, interceptor.returnUrl)

        fun newConfirmParams(
            option: PaymentMethodConfirmationOption.New,
            interceptor: IntentFirstConfirmationInterceptor,
            factory: ConfirmStripeIntentParamsFactory,
        ): Map<String, Any?> = factory.create(null, option.createParams, interceptor.returnUrl)
    }
}
