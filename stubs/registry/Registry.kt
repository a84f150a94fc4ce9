/* Stand-in for the UI runtime's registry of callbacks and pending callbacks. */
package registry

import callbacks.PendingCallback
import callbacks.RegisteredCallback

/**
 * Keeps both kinds of callback in plain lists; each removal drops one equal entry.
 */
class CallbackRegistry {
    val callbacks = ArrayList<RegisteredCallback>()
    val pending = ArrayList<PendingCallback>()

    fun register(callback: RegisteredCallback) {
        callbacks.add(callback)
    }

    fun registerPending(callback: PendingCallback) {
        pending.add(callback)
    }

    fun unregister(callback: RegisteredCallback) {
        callbacks.remove(callback)
    }

    fun unregisterPending(callback: PendingCallback) {
        pending.remove(callback)
    }
}
