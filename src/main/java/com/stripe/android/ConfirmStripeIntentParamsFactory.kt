/*
 * Builds the parameter map that confirms an intent with a saved or a new payment method: client_secret,
 * then payment_method or payment_method_data, then return_url, each only when it is not null.
 */
package com.stripe.android

class ConfirmStripeIntentParamsFactory(private val clientSecret: String) {

    fun create(
        paymentMethodId: String?,
        paymentMethodData: Map<String, Any?>?,
        returnUrl: String?,
    ): Map<String, Any?> {
        val params = linkedMapOf<String, Any?>(PARAM_CLIENT_SECRET to clientSecret)
        paymentMethodId?.let { params[PARAM_PAYMENT_METHOD] = it }
        paymentMethodData?.let { params[PARAM_PAYMENT_METHOD_DATA] = it }
        returnUrl?.let { params[PARAM_RETURN_URL] = it }
        return params
    }

    private companion object {
        private const val PARAM_CLIENT_SECRET = "client_secret"
        private const val PARAM_PAYMENT_METHOD = "payment_method"
        private const val PARAM_PAYMENT_METHOD_DATA = "payment_method_data"
        private const val PARAM_RETURN_URL = "return_url"
    }
}
