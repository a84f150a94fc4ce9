/*
 * Stand-in for the handle that a callback registration returns: dispose() runs the branch picked
 * by id, 10 for a registered callback and 11 for a pending one.
 */
package lambdas

import callbacks.PendingCallback
import callbacks.RegisteredCallback
import registry.CallbackRegistry

class SwitchedDisposable(@JvmField val id: Int, @JvmField val first: Any?, @JvmField val second: Any?) {
    fun dispose() {
        when (id) {
            10 -> (first as CallbackRegistry).unregister(second as RegisteredCallback)
            11 -> (first as CallbackRegistry).unregisterPending(second as PendingCallback)
        }
    }
}
