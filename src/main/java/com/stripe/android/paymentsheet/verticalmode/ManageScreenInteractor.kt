/*
 * The manage screen's state: the payment methods and whether they are being edited.
 */
package com.stripe.android.paymentsheet.verticalmode

import runtime.ObservedValue

class ManageScreenInteractor(val state: ObservedValue) {
    data class State(val paymentMethods: List<String>, val isEditing: Boolean) {
        companion object {
            fun interactorLambdaBody(interactor: ManageScreenInteractor): State = interactor.state.value as State

            /** Editing can start when it has not and there is a payment method to edit. */
            fun stateLambdaBody(state: State): Boolean = !state.isEditing && state.paymentMethods.isNotEmpty()
        }
    }
}
