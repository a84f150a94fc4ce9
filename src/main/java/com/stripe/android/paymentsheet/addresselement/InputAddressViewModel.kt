/*
 * The address form's state: whether its checkbox is checked.
 */
package com.stripe.android.paymentsheet.addresselement

import runtime.MutableObservedValue
import runtime.ObservedValue

class InputAddressViewModel {
    val checkboxChecked = MutableObservedValue(false)
}

/** The checkbox takes [checked] only while [enabled] holds true. */
fun onCheckboxValueChange(viewModel: InputAddressViewModel, enabled: ObservedValue, checked: Boolean) {
    if (enabled.value == true) {
        viewModel.checkboxChecked.value = checked
    }
}
