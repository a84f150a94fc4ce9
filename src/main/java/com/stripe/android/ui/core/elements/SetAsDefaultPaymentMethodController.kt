/*
 * Whether the payment method becomes the default one.
 */
package com.stripe.android.ui.core.elements

import runtime.MutableObservedValue
import runtime.ObservedValue

class SetAsDefaultPaymentMethodController {
    val setAsDefault = MutableObservedValue(false)
}

/** The choice is taken only while [enabled] holds true. */
fun onSetAsDefaultChange(controller: SetAsDefaultPaymentMethodController, enabled: ObservedValue, checked: Boolean) {
    if (enabled.value == true) {
        controller.setAsDefault.value = checked
    }
}
