/*
 * Hides the keyboard when a bottom sheet asks for it.
 */
package com.stripe.android.uicore.elements.bottomsheet

import com.stripe.android.uicore.navigation.KeyboardController

class StripeBottomSheetKeyboardHandler(val keyboardController: KeyboardController) {
    companion object {
        fun lambdaBody(handler: StripeBottomSheetKeyboardHandler) = KeyboardController.lambdaBody(handler.keyboardController)
    }
}
