/*
 * Whether the payment method becomes the default one; a change is taken only while enabled.
 */
package com.stripe.android.ui.core.elements

import runtime.MutableObservedValue
import runtime.ObservedValue

class SetAsDefaultPaymentMethodController {
    val setAsDefault = MutableObservedValue(false)
}

fun onSetAsDefaultChange(controller: SetAsDefaultPaymentMethodController, enabled: ObservedValue, checked: Boolean) {
    if (enabled.value == true) {
        controller.setAsDefault.value = checked
    }
}
