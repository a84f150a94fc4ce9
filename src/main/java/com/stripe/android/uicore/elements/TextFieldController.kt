/*
 * The text field's focus.
 */
package com.stripe.android.uicore.elements

import input.FocusChange
import runtime.MutableObservedValue

class TextFieldController {
    val hasFocus = MutableObservedValue(false)
}

/**
 * Mirrors each focus change into both the caller's value and the controller's hasFocus, so they
 * never differ after a call.
 */
fun onTextFieldFocusChange(focused: MutableObservedValue, controller: TextFieldController, focus: FocusChange) {
    focused.value = focus.isFocused
    controller.hasFocus.value = focus.isFocused
}
