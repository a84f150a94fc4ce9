/*
 * Records the width of a placed dropdown field.
 */
package com.stripe.android.uicore.elements

import kotlin.jvm.internal.Ref
import layout.PlacedLayout

fun onDropdownPlaced(width: Ref.IntRef, placed: Ref.BooleanRef, layout: PlacedLayout) {
    width.element = layout.width
    placed.element = true
}
