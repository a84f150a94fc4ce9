/* Stand-in for the UI toolkit's focus change event. */
package input

class FocusChange(val isFocused: Boolean)
