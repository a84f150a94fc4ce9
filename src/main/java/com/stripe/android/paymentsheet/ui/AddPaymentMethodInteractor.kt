/*
 * The add payment method screen's state: the form's current values.
 */
package com.stripe.android.paymentsheet.ui

import com.stripe.android.paymentsheet.forms.FormFieldValues
import runtime.MutableObservedValue
import runtime.ObservedValue

class AddPaymentMethodInteractor {
    val formValues = MutableObservedValue(null)
}

/** The form values are taken only while [enabled] holds true. */
fun onFormValuesChanged(interactor: AddPaymentMethodInteractor, enabled: ObservedValue, values: FormFieldValues) {
    if (enabled.value == true) {
        interactor.formValues.value = values
    }
}
