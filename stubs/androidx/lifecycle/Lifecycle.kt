/* Stand-in for a lifecycle: observers hear whether it is started each time it moves. */
package androidx.lifecycle

import functional.UnaryFunction

class Lifecycle {
    private val observers = ArrayList<UnaryFunction>()

    fun addObserver(observer: UnaryFunction) {
        observers.add(observer)
    }

    fun removeObserver(observer: UnaryFunction) {
        observers.remove(observer)
    }

    fun moveTo(started: Boolean) {
        for (observer in observers.toList()) {
            observer.invoke(started)
        }
    }
}
