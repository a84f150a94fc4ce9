/*
 * A payment method row, with what a click on it does.
 */
package com.stripe.android.paymentsheet.verticalmode

class DisplayablePaymentMethod(val code: String, val onClick: () -> Any?)

object NewPaymentMethodRowButtonKt {
    fun lambdaBody(paymentMethod: DisplayablePaymentMethod): Any? = paymentMethod.onClick.invoke()
}
