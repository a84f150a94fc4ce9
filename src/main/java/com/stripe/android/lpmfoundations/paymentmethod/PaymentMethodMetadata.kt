/*
 * What is known of the payment methods: the form fields of each payment method code.
 */
package com.stripe.android.lpmfoundations.paymentmethod

class PaymentMethodMetadata(val formFields: Map<String, List<String>>)
