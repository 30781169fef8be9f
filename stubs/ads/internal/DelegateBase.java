// Stand-in for the base of the mobile-ads SDK's delegate holders (DelegateHolder).
package ads.internal;

public abstract class DelegateBase {
}
