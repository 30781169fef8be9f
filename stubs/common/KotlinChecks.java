// Stand-in for kotlin.jvm.internal.Intrinsics under the name common.KotlinChecks (decompiled Kotlin null checks); delegates to the real class.
package common;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinChecks {
    private KotlinChecks() {}

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
