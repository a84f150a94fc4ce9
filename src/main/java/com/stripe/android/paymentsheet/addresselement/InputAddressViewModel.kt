/*
 * The address form's state: whether its checkbox is checked; a change is taken only while enabled.
 */
package com.stripe.android.paymentsheet.addresselement

import runtime.MutableObservedValue
import runtime.ObservedValue

class InputAddressViewModel {
    val checkboxChecked = MutableObservedValue(false)
}

fun onCheckboxValueChange(viewModel: InputAddressViewModel, enabled: ObservedValue, checked: Boolean) {
    if (enabled.value == true) {
        viewModel.checkboxChecked.value = checked
    }
}
