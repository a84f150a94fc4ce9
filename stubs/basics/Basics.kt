/* Stand-in for the basic value types: Done, the unit result, and ValuePair, a pair of two values. */
package basics

typealias Done = Unit

data class ValuePair(val left: Any?, val right: Any?)
