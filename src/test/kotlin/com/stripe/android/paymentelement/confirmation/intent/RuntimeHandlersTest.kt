/*
 * Checks three runtime handlers reached through SwitchedLambda. They record reads in a
 * ReadTracker, shut down a StateScheduler with a close cause, and register callbacks in a
 * CallbackRegistry; disposing the handle that registration returns removes the callback again.
 */
package com.stripe.android.paymentelement.confirmation.intent

import callbacks.PendingCallback
import callbacks.RegisteredCallback
import lambdas.SwitchedDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import registry.CallbackRegistry
import runtime.ReadTracker
import runtime.SchedulerState
import runtime.StateScheduler
import store.ReadListener
import java.io.IOException
import java.util.concurrent.CancellationException

class RuntimeHandlersTest {
    @Test
    fun readIsTrackedAndHeardOnlyWithListener() {
        val tracker = ReadTracker()
        val heard = ArrayList<Any?>()
        SwitchedLambda(25, tracker, ReadListener { heard.add(it) }).invoke("a")
        // A null listener still records the read but notifies no one, so only "a" is heard.
        SwitchedLambda(25, tracker, null).invoke("b")
        assertEquals(setOf("a", "b"), tracker.reads)
        assertEquals(listOf("a"), heard)
    }

    @Test
    fun shutdownStoresCauseAndSuppressesOnlyRealErrors() {
        val error = IOException("lost")
        // Each pair gives the error passed to the shutdown and the suppressed list expected on the
        // cause: an IOException is attached, but a CancellationException or null is not.
        for ((arg, suppressed) in listOf(error to listOf(error), CancellationException() to emptyList(), null to emptyList())) {
            val scheduler = StateScheduler()
            val cause = IllegalStateException("closed")
            SwitchedLambda(26, scheduler, cause).invoke(arg)
            assertEquals(cause, scheduler.closeCause)
            assertEquals(suppressed, cause.suppressed.toList())
            assertEquals(SchedulerState.ShutDown, scheduler.stateFlow.value)
        }
        // Without a cause the scheduler still shuts down, and closeCause stays null even though an
        // error is passed.
        val scheduler = StateScheduler()
        SwitchedLambda(26, scheduler, null).invoke(error)
        assertNull(scheduler.closeCause)
        assertEquals(SchedulerState.ShutDown, scheduler.stateFlow.value)
    }

    @Test
    fun registeredCallbacksLeaveWhenTheirHandleIsDisposed() {
        val registry = CallbackRegistry()
        val callback = RegisteredCallback()
        val pending = PendingCallback()
        val handle = SwitchedLambda(27, registry, callback).invoke(null) as SwitchedDisposable
        val pendingHandle = SwitchedLambda(28, registry, pending).invoke(null) as SwitchedDisposable
        assertEquals(listOf(callback), registry.callbacks)
        assertEquals(listOf(pending), registry.pending)
        // Disposing each handle removes its own entry from the matching list, which leaves both
        // lists empty.
        handle.dispose()
        pendingHandle.dispose()
        assertEquals(emptyList<Any>(), registry.callbacks + registry.pending)
    }
}
