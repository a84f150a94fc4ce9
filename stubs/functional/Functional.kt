/* Stand-in for the one-argument function type. */
package functional

fun interface UnaryFunction {
    fun invoke(arg: Any?): Any?
}
