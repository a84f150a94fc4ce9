/*
 * The payment method to confirm with: a saved one by id, or a new one by its create params.
 */
package com.stripe.android.paymentelement.confirmation

sealed interface PaymentMethodConfirmationOption {
    data class Saved(val paymentMethodId: String) : PaymentMethodConfirmationOption

    data class New(val createParams: Map<String, Any?>) : PaymentMethodConfirmationOption
}
