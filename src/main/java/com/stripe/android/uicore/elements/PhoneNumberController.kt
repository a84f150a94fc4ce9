/*
 * The phone number field's focus; a focused field is brought into view.
 */
package com.stripe.android.uicore.elements

import input.FocusChange
import runtime.MutableObservedValue
import scrolling.IntoViewRequester
import tasks.TaskScope
import tasks.launchTask

class PhoneNumberController {
    val hasFocus = MutableObservedValue(false)
}

/**
 * Only a gain of focus launches the scroll into view, in the given task scope. A loss of focus
 * does nothing.
 */
fun onPhoneFieldFocused(scope: TaskScope, requester: IntoViewRequester, focus: FocusChange) {
    if (focus.isFocused) {
        launchTask(scope, Runnable { requester.bringIntoView() })
    }
}

/**
 * Writes the same focus state to the caller's value and to the controller, so the two agree after
 * every change.
 */
fun onPhoneNumberFocusChange(controller: PhoneNumberController, focused: MutableObservedValue, focus: FocusChange) {
    focused.value = focus.isFocused
    controller.hasFocus.value = focus.isFocused
}
