// Stand-in for kotlin.text's String.toDoubleOrNull() under its R8 name t9.g_2.B; delegates to kotlin.text.
package t9;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {}

    public static Double B(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
