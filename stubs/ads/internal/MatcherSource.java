// Stand-in for Guava's Splitter as shaded into the mobile-ads SDK: the source a SequenceMatcher splits for.
package ads.internal;

public class MatcherSource {
}
