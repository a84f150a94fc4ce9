/* Stand-in for the serialization library's serial descriptors and descriptor kind. */
package serialization

interface SerialDescriptor {
    val serialName: String
}

enum class PolymorphicKind { b }

class SerialDescriptorImpl(
    override val serialName: String,
    val kind: PolymorphicKind,
    @JvmField val typeParameterDescriptors: Array<SerialDescriptor>,
    val elementNames: List<String>,
) : SerialDescriptor

/** A descriptor that carries a context beside the original one, under its serial name. */
class ContextDescriptor(val original: SerialDescriptor, val context: Any?) : SerialDescriptor {
    override val serialName: String = original.serialName
}
