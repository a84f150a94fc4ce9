/* Stand-in for the UI toolkit's saver (b_2) and saveable holder (a_2: m its saver, p its value). */
package o0

fun interface b_2 {
    fun p(scope: a_2, value: Any): Any?
}

class a_2(@JvmField val m: b_2, @JvmField var p: Any?)
