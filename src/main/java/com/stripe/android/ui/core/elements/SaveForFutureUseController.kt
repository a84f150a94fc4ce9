/*
 * Whether the payment method is saved for future use; a change is taken only while enabled.
 */
package com.stripe.android.ui.core.elements

import runtime.MutableObservedValue
import runtime.ObservedValue

class SaveForFutureUseController {
    val saveForFutureUse = MutableObservedValue(false)
}

fun onSaveForFutureUseChange(controller: SaveForFutureUseController, enabled: ObservedValue, checked: Boolean) {
    if (enabled.value == true) {
        controller.saveForFutureUse.value = checked
    }
}
