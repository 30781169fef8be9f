// Stand-in for kotlin.text's delimited-ranges sequence (what String.split walks) under the name text.DelimitedRanges: the ranges between delimiters.
package text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;
import ranges.Range;

public final class DelimitedRanges implements Sequence<Range> {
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
    public Iterator<Range> iterator() {
        return new Iterator<Range>() {
            int currentStart = Math.min(Math.max(startIndex, 0), input.length());
            int nextSearch = currentStart;
            int count = 0;

            @Override
            public boolean hasNext() {
                return nextSearch >= 0;
            }

            @Override
            public Range next() {
                if (nextSearch < 0) {
                    throw new NoSuchElementException();
                }
                int[] match = null;
                if (!((limit > 0 && ++count >= limit) || nextSearch > input.length())) {
                    match = matcher.find(input, nextSearch);
                }
                Range range;
                if (match == null) {
                    range = new Range(currentStart, input.length() - 1);
                    nextSearch = -1;
                } else {
                    range = new Range(currentStart, match[0] - 1);
                    currentStart = match[0] + match[1];
                    nextSearch = currentStart + (match[1] == 0 ? 1 : 0);
                }
                return range;
            }
        };
    }
}
