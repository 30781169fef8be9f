// Stand-in for the mobile-ads SDK's banner flags: whether the ad view is added by a posted task (off).
package internal;

import ads.internal.ConfigFlag;

public final class Flags {
    public static final ConfigFlag POST_VIEW_ADD = ConfigFlag.createBooleanFlag(1, "gads:post_view_add:enabled", false, false);

    private Flags() {
    }
}
