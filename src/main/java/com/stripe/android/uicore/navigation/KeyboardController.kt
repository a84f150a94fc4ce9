/*
 * Hides the soft keyboard of a view's window.
 */
package com.stripe.android.uicore.navigation

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import views.ViewHolder

class KeyboardController(val view: View) {
    companion object {
        /**
         * Looks up the input method service from the view's own context and hides the keyboard of
         * the window that holds the view. Flag 0 asks for a hide without extra conditions.
         */
        fun lambdaBody(controller: KeyboardController) {
            val view = controller.view
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

object KeyboardControllerKt {
    /**
     * Wraps the holder's view, so the keyboard is hidden for whatever window that view is in when
     * lambdaBody runs.
     */
    fun lambdaBody(holder: ViewHolder): KeyboardController = KeyboardController(holder.view)
}
