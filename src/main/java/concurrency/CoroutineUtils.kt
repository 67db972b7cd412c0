package concurrency

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/** Kotlin's coroutine intrinsics, for Java callers. */
object CoroutineUtils {
    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
