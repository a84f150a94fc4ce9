/*
 * The payment sheet's back stack of screens.
 */
package com.stripe.android.paymentsheet.navigation

class NavigationHandler {
    val backStack = ArrayList<PaymentSheetScreen>()

    companion object {
        fun lambdaBody(handler: NavigationHandler): PaymentSheetScreen? = handler.backStack.lastOrNull()
    }
}
