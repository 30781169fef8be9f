// Stand-in for kotlin.ranges.IntRange under the name ranges.Range: the closed range first..last.
package ranges;

public final class Range extends Progression {
    public Range(int first, int last) {
        super(first, last);
    }
}
