/*
 * The screens of the payment sheet.
 */
package com.stripe.android.paymentsheet.navigation

sealed interface PaymentSheetScreen {
    class SelectSavedPaymentMethods(val showsWalletsHeader: Boolean) : PaymentSheetScreen {
        companion object {
            /**
             * Reads the flag fixed at construction, so a screen made with false always reports
             * false.
             */
            fun lambdaBody(screen: SelectSavedPaymentMethods): Boolean = screen.showsWalletsHeader
        }
    }
}
