/* Stand-in for a state flow, holding only its current value. */
package c8

class l0_2(val value: Any?)
