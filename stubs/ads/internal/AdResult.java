// Stand-in for the result the mobile-ads SDK's AdCallback hands back; no members are read.
package ads.internal;

public class AdResult {
}
