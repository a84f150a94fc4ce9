/* Stand-in for the serialization library's serial descriptors and descriptor kind. */
package l8

interface g_2 {
    val serialName: String
}

enum class c_2 { b }

class h_2(
    override val serialName: String,
    val kind: c_2,
    @JvmField val k: Array<g_2>,
    val elementNames: List<String>,
) : g_2

/** A descriptor that carries a context beside the original one, under its serial name. */
class b_2(val original: g_2, val context: Any?) : g_2 {
    override val serialName: String = original.serialName
}
