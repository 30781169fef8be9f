/*
 * Matcher base whose string form is fixed to CharMatcher.none().
 */
package ads.internal;

public abstract class NoneCharMatcher extends MatcherBase {

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
