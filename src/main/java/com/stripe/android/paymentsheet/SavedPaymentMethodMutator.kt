/*
 * Changes the saved payment methods, held in an observed list.
 */
package com.stripe.android.paymentsheet

import runtime.ObservedValue

class SavedPaymentMethodMutator(val paymentMethods: ObservedValue) {
    companion object {
        /** Whether there is any saved payment method. */
        fun lambdaBody(mutator: SavedPaymentMethodMutator): Boolean = (mutator.paymentMethods.value as List<*>).isNotEmpty()
    }
}
