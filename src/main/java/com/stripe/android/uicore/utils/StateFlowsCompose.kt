/*
 * Reads a state flow's current value.
 */
package com.stripe.android.uicore.utils

import c8.l0_2

object StateFlowsComposeKt {
    fun lambdaBody(flow: l0_2): Any? = flow.value
}
