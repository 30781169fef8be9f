// Stand-in for kotlin.jvm.internal.Intrinsics under its R8 name g4.a_2 (k = checkNotNullParameter, h = checkNotNull, j = checkNotNullExpressionValue); delegates to the real class.
package g4;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    private a_2() {}

    public static void k(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
