/*
 * The values entered in a payment method form, by field.
 */
package com.stripe.android.paymentsheet.forms

data class FormFieldValues(val fieldValuePairs: Map<String, String>)
