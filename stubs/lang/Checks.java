// Stand-in for kotlin.jvm.internal.Intrinsics under the name lang.Checks (used by the tips models); delegates to the real class.
package lang;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
