/*
 * Static wrappers that pass null checks, equality and uninitialized-property failures from Java
 * callers to Kotlin's runtime Intrinsics.
 */
package preconditions;

import kotlin.jvm.internal.Intrinsics;

/** The app's checks, on Kotlin's own. */
public class Preconditions {
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParam(String name, Object value) {
        // Intrinsics takes the value first and the name second, the reverse of this method's
        // parameter order.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void fail(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
