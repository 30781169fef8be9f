/*
 * Matcher over a given character sequence, built entirely by its base class.
 */
package ads.internal;

public final class SequenceMatcher extends SequenceMatcherBase {
    public SequenceMatcher(MatcherSource source, CharSequence sequence) {
        super(source, sequence);
    }
}
