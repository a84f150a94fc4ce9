/* Stand-in for the serialization library's descriptor hash: serial name and type parameters. */
package serialization

fun descriptorHashCode(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
    var hash = descriptor.serialName.hashCode()
    for (parameter in typeParameters) {
        hash = 31 * hash + parameter.serialName.hashCode()
    }
    return hash
}
