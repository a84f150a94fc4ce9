/*
 * Stand-in for the font synthesis step: when allowed, a typeface turns bold when 600 or more is
 * asked of a lighter entry, and italic for style 1.
 */
package typefaces

import android.graphics.Typeface
import fonts.FontEntry
import fonts.Weight

fun adjustTypeface(settings: Boolean, typeface: Any?, entry: FontEntry, weight: Weight, style: Int): Any? {
    if (!settings || typeface !is Typeface) {
        return typeface
    }
    val bold = weight.value >= 600 && entry.weight.value < 600
    val flags = (if (bold) Typeface.BOLD else 0) or (if (style == 1) Typeface.ITALIC else 0)
    return if (flags == 0) typeface else Typeface.create(typeface, flags)
}
