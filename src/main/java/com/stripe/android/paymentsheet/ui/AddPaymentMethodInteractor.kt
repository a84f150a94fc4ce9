/*
 * The add payment method screen's state: the form's current values; a change is taken only while enabled.
 */
package com.stripe.android.paymentsheet.ui

import com.stripe.android.paymentsheet.forms.FormFieldValues
import runtime.MutableObservedValue
import runtime.ObservedValue

class AddPaymentMethodInteractor {
    val formValues = MutableObservedValue(null)
}

fun onFormValuesChanged(interactor: AddPaymentMethodInteractor, enabled: ObservedValue, values: FormFieldValues) {
    if (enabled.value == true) {
        interactor.formValues.value = values
    }
}
