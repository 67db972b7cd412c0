package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** The app's coroutine helpers, on kotlinx coroutines. */
object Coroutines {
    /** Runs the task on the IO dispatcher and waits for it. */
    fun runTask(task: suspend CoroutineScope.() -> Unit) = runBlocking(Dispatchers.IO, task)

    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)

    fun cancel(scope: CoroutineScope) = scope.cancel()
}
