/* Stand-in for the serialization library's descriptor builder, filling element names in a list. */
package D3

import functional.UnaryFunction
import l8.c_2
import l8.g_2
import l8.h_2

object a_2 {
    fun g(serialName: String, kind: c_2, typeParameters: Array<g_2>, builder: UnaryFunction): g_2 {
        val elementNames = ArrayList<String>()
        builder.invoke(elementNames)
        return h_2(serialName, kind, typeParameters, elementNames)
    }
}
