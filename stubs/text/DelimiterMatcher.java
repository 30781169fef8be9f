// Stand-in for the delimiter search that kotlin.text's split passes to its ranges sequence, under the name text.DelimiterMatcher.
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class DelimiterMatcher {
    private final List<String> delimiters;
    private final boolean ignoreCase;

    public DelimiterMatcher(List<String> delimiters, boolean ignoreCase) {
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }

    // {index, length} of the first delimiter found at or after startIndex, or null
    int[] find(CharSequence input, int startIndex) {
        if (!ignoreCase && delimiters.size() == 1) {
            String delimiter = delimiters.get(0);
            int index = StringsKt.indexOf(input, delimiter, startIndex, false);
            return index < 0 ? null : new int[] {index, delimiter.length()};
        }
        for (int index = Math.max(startIndex, 0); index <= input.length(); index++) {
            for (String delimiter : delimiters) {
                if (StringsKt.regionMatches(delimiter, 0, input.toString(), index, delimiter.length(), ignoreCase)) {
                    return new int[] {index, delimiter.length()};
                }
            }
        }
        return null;
    }
}
