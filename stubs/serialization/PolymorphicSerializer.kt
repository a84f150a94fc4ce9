/* Stand-in for the serialization library's polymorphic serializer. */
package serialization

class PolymorphicSerializer(@JvmField val baseClass: Any?)
