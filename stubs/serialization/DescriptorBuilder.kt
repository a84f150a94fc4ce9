/* Stand-in for the serialization library's descriptor builder, filling element names in a list. */
package serialization

import functional.UnaryFunction

fun buildSerialDescriptor(
    serialName: String,
    kind: PolymorphicKind,
    typeParameters: Array<SerialDescriptor>,
    builder: UnaryFunction,
): SerialDescriptor {
    val elementNames = ArrayList<String>()
    builder.invoke(elementNames)
    return SerialDescriptorImpl(serialName, kind, typeParameters, elementNames)
}
