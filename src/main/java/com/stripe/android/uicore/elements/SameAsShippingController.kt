/*
 * Whether the billing address is the same as the shipping address; a change is taken only while enabled.
 */
package com.stripe.android.uicore.elements

import runtime.MutableObservedValue
import runtime.ObservedValue

class SameAsShippingController {
    val sameAsShipping = MutableObservedValue(false)
}

fun onSameAsShippingChange(controller: SameAsShippingController, enabled: ObservedValue, checked: Boolean) {
    if (enabled.value == true) {
        controller.sameAsShipping.value = checked
    }
}
