/* Stand-in for the listener that hears of each read of a state store. */
package store

fun interface ReadListener {
    fun onRead(value: Any?)
}
