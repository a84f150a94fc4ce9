/* Stand-in for the serialization library's descriptor hash: serial name and type parameters. */
package n8

import l8.g_2

object P_2 {
    fun f(descriptor: g_2, typeParameters: Array<g_2>): Int {
        var hash = descriptor.serialName.hashCode()
        for (parameter in typeParameters) {
            hash = 31 * hash + parameter.serialName.hashCode()
        }
        return hash
    }
}
