/* Stand-in for the compiler's captured-variable holders: an Int, a Boolean and an object. */
package kotlin.jvm.internal

class t {
    @JvmField var element = 0
}

class v_2 {
    @JvmField var element = false
}

class x_2 {
    @JvmField var element: Any? = null
}
