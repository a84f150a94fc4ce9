/*
 * Gives the form elements of a payment method code from the metadata.
 */
package com.stripe.android.paymentsheet

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata

class FormHelper(private val metadata: PaymentMethodMetadata) {
    /** An unknown code gives an empty form. */
    fun formElementsForCode(code: String): List<String> = metadata.formFields[code] ?: emptyList()
}
