/*
 * Stand-in for the UI runtime's state types: observed values, the effect scope, the read tracker
 * and the state of a scheduler.
 */
package runtime

interface ObservedValue {
    val value: Any?
}

class MutableObservedValue(override var value: Any?) : ObservedValue {
    /** Sets [newValue] when [expected] is null or equals the current value. */
    fun update(expected: Any?, newValue: Any?): Boolean {
        if (expected != null && expected != value) {
            return false
        }
        value = newValue
        return true
    }
}

class EffectScope {
    private var onDisposed: (() -> Unit)? = null

    fun onDispose(block: () -> Unit) {
        onDisposed = block
    }

    fun dispose() {
        onDisposed?.invoke()
    }
}

class ReadTracker {
    val reads = HashSet<Any?>()

    fun recordRead(value: Any?) {
        reads.add(value)
    }
}

enum class SchedulerState { Idle, ShutDown }

class StateScheduler {
    val stateLock = Any()
    var closeCause: Throwable? = null
    val stateFlow = MutableObservedValue(SchedulerState.Idle)
}
