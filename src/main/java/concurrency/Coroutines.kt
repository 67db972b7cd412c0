package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The app's coroutine helpers, on kotlinx coroutines. */
object Coroutines {
    /** Runs the task on the IO dispatcher and waits for it. */
    fun runTask(task: suspend CoroutineScope.() -> Unit) = runBlocking(Dispatchers.IO, task)
}
