// Stand-in for kotlin.text's DelimitedRangesSequence (what String.split walks), which is package-private there: the ranges between delimiters.
package text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

public final class DelimitedRanges implements Sequence<IntRange> {
    private final CharSequence input;
    private final int startIndex;
    private final int limit;
    private final DelimiterMatcher matcher;

    public DelimitedRanges(CharSequence input, int startIndex, int limit, DelimiterMatcher matcher) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.matcher = matcher;
    }

    @Override
    public Iterator<IntRange> iterator() {
        return new Iterator<IntRange>() {
            int currentStart = Math.min(Math.max(startIndex, 0), input.length());
            int nextSearch = currentStart;
            int count = 0;

            @Override
            public boolean hasNext() {
                return nextSearch >= 0;
            }

            @Override
            public IntRange next() {
                if (nextSearch < 0) {
                    throw new NoSuchElementException();
                }
                int[] match = null;
                if (!((limit > 0 && ++count >= limit) || nextSearch > input.length())) {
                    match = matcher.find(input, nextSearch);
                }
                IntRange range;
                if (match == null) {
                    range = new IntRange(currentStart, input.length() - 1);
                    nextSearch = -1;
                } else {
                    range = new IntRange(currentStart, match[0] - 1);
                    currentStart = match[0] + match[1];
                    nextSearch = currentStart + (match[1] == 0 ? 1 : 0);
                }
                return range;
            }
        };
    }
}
