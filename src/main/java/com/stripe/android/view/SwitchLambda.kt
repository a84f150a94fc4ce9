/*
 * Runs the branch picked by index: 12 adds the element names of a polymorphic descriptor, "type"
 * and "value", to the list it is given.
 */
package com.stripe.android.view

import basics.Done
import functional.UnaryFunction
import serialization.PolymorphicSerializer

class SwitchLambda(@JvmField val index: Int, @JvmField val target: Any?) : UnaryFunction {
    override fun invoke(arg: Any?): Any? {
        when (index) {
            12 -> {
                target as PolymorphicSerializer
                @Suppress("UNCHECKED_CAST")
                val elementNames = arg as MutableList<String>
                elementNames.add("type")
                elementNames.add("value")
            }
        }
        return Done
    }
}
