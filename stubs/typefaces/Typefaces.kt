/* Stand-in for the font synthesis step that fakes bold and italic on a loaded typeface. */
package typefaces

import android.graphics.Typeface
import fonts.FontEntry
import fonts.Weight

/**
 * With [settings] (synthesis allowed) and an android Typeface, makes it bold when 600 or more is
 * asked of an entry lighter than 600, and italic when [style] is 1; otherwise returns it unchanged.
 */
fun adjustTypeface(settings: Boolean, typeface: Any?, entry: FontEntry, weight: Weight, style: Int): Any? {
    if (!settings || typeface !is Typeface) {
        return typeface
    }
    val bold = weight.value >= 600 && entry.weight.value < 600
    val flags = (if (bold) Typeface.BOLD else 0) or (if (style == 1) Typeface.ITALIC else 0)
    return if (flags == 0) typeface else Typeface.create(typeface, flags)
}
