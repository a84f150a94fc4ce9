/* Stand-in for the coroutine scope and launch, running blocks on an Executor. */
package tasks

import java.util.concurrent.Executor

class TaskScope(val executor: Executor)

fun launchTask(scope: TaskScope, block: Runnable) {
    scope.executor.execute(block)
}
