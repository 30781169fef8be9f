// Stand-in for kotlin.math's rounding functions under the name mathutil.MathUtils (used by the dashboard sliders); delegates to kotlin.math.
package mathutil;

import kotlin.math.MathKt;

public final class MathUtils {
    private MathUtils() {}

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static long roundToLong(float value) {
        return MathKt.roundToLong(value);
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
