/* Stand-in for the UI toolkit's packed size: width float bits high, height float bits low. */
package x0

class e_2(@JvmField val a: Long) {
    companion object {
        /** True when the packed width or height is 0 or less. */
        fun c(packed: Long): Boolean {
            val width = Float.fromBits((packed ushr 32).toInt())
            val height = Float.fromBits(packed.toInt())
            return width <= 0f || height <= 0f
        }
    }
}
