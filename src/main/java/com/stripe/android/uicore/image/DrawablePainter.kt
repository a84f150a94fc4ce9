/*
 * Paints a drawable; its size is the drawable's intrinsic size.
 */
package com.stripe.android.uicore.image

import android.graphics.drawable.Drawable
import basics.ValuePair

class DrawablePainter(val drawable: Drawable) {
    companion object {
        fun lambdaBody(painter: DrawablePainter): ValuePair =
            ValuePair(painter.drawable.intrinsicWidth, painter.drawable.intrinsicHeight)
    }
}
