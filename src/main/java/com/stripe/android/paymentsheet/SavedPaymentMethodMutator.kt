/*
 * Changes the saved payment methods, held in an observed list.
 */
package com.stripe.android.paymentsheet

import runtime.ObservedValue

class SavedPaymentMethodMutator(val paymentMethods: ObservedValue) {
    companion object {
        fun lambdaBody(mutator: SavedPaymentMethodMutator): Boolean = (mutator.paymentMethods.value as List<*>).isNotEmpty()
    }
}
