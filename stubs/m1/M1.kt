/* Stand-in for a painter: o is its size state and m converts a packed size. */
package m1

import runtime.ObservedValue

fun interface a_2 {
    fun b(size: Long): Any?
}

class b_2(@JvmField val o: ObservedValue, @JvmField val m: a_2)
