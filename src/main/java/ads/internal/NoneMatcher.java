/*
 * Single shared instance of the matcher whose string form is CharMatcher.none().
 */
package ads.internal;

public final class NoneMatcher extends NoneCharMatcher {
    public static final NoneMatcher INSTANCE = new NoneMatcher();
}
