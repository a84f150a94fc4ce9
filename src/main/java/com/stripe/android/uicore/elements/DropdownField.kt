/*
 * Records the width of a placed dropdown field.
 */
package com.stripe.android.uicore.elements

import kotlin.jvm.internal.t
import kotlin.jvm.internal.v_2
import layout.PlacedLayout

fun onDropdownPlaced(width: t, placed: v_2, layout: PlacedLayout) {
    width.element = layout.width
    placed.element = true
}
