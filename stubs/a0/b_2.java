// Stand-in for kotlin.math's rounding functions under their R8 name a0.b_2 (p/o = roundToInt, q = roundToLong); delegates to kotlin.math.
package a0;

import kotlin.math.MathKt;

public final class b_2 {
    private b_2() {}

    public static int p(float value) {
        return MathKt.roundToInt(value);
    }

    public static int o(double value) {
        return MathKt.roundToInt(value);
    }

    public static long q(double value) {
        return MathKt.roundToLong(value);
    }
}
