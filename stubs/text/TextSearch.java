// Stand-in for kotlin.text's split helpers under the name text.TextSearch (the limit check and indexOf that String.split inlines); delegates to kotlin.text.
package text;

import kotlin.text.StringsKt;

public final class TextSearch {
    private TextSearch() {}

    public static void checkLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    public static int indexOf(CharSequence text, String search, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, search, startIndex, ignoreCase);
    }
}
