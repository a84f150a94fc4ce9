/* Stand-in for the no-argument function type. */
package N7

fun interface a_2 {
    fun invoke(): Any?
}
