/*
 * Follows whether the soft keyboard shows over a view.
 */
package com.stripe.android.uicore.navigation

import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import runtime.EffectScope
import runtime.MutableObservedValue

/** Writes into [visible] whether the keyboard shows at each layout, until [scope] is disposed. */
fun observeKeyboardVisibility(view: View, visible: MutableObservedValue, scope: EffectScope) {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        visible.value = view.rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
    }
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    scope.onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
}
