// Stand-in for Guava's Splitter.SplittingIterator as shaded into the mobile-ads SDK: the splitter and the text it walks.
package ads.internal;

public abstract class SequenceMatcherBase {
    public final MatcherSource source;
    public final CharSequence sequence;

    public SequenceMatcherBase(MatcherSource source, CharSequence sequence) {
        this.source = source;
        this.sequence = sequence;
    }
}
