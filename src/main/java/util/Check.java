package util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import preconditions.Preconditions;

/** The app's checks under the name some callers use. */
public final class Check extends Preconditions {
    private Check() {
    }

    public static void probeSuspended(Continuation<?> continuation) {
        DebugProbesKt.probeCoroutineSuspended(continuation);
    }
}
