/* Stand-in for the provider type of the dependency injection library. */
package y7

fun interface a_2 {
    fun get(): Any?
}
