/*
 * Follows whether the soft keyboard shows over a view, at each layout until the scope is disposed.
 */
package com.stripe.android.uicore.navigation

import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import runtime.EffectScope
import runtime.MutableObservedValue

fun observeKeyboardVisibility(view: View, visible: MutableObservedValue, scope: EffectScope) {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        visible.value = view.rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
    }
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    scope.onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
}
