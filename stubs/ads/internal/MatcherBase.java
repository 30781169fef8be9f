// Stand-in for the base of Guava's CharMatcher as shaded into the mobile-ads SDK (NoneCharMatcher extends it).
package ads.internal;

public abstract class MatcherBase {
}
