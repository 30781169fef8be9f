// Stand-in for kotlin.ranges.IntProgression under the name ranges.Progression: first and last element.
package ranges;

public class Progression {
    public final int first;
    public final int last;

    public Progression(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
