/*
 * Reads a state flow's current value.
 */
package com.stripe.android.uicore.utils

import kotlinx.coroutines.flow.StateFlow

object StateFlowsComposeKt {
    fun lambdaBody(flow: StateFlow<*>): Any? = flow.value
}
