// Stand-in for the mobile-ads SDK's interface of objects that describe themselves in toString (OverlayHolder).
package ads.util;

public interface Describable {
}
