// Stand-in for the base of the mobile-ads SDK's per-ad request options (AdRequestResult).
package ads.internal;

public abstract class AdRequestBase {
}
