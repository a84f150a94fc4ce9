/* Stand-in for the serialization library's polymorphic serializer; a is its base class. */
package j8

class e_2(@JvmField val a: Any?)
