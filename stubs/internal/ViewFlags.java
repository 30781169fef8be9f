// Stand-in for the mobile-ads SDK's view flags: ADD_VIEW tells whether the add-view flags are checked (off).
package internal;

import ads.internal.ConfigFlag;

public final class ViewFlags {
    public static final ViewFlags ADD_VIEW = new ViewFlags(ConfigFlag.createBooleanFlag(1, "gads:add_view_flags:enabled", false, false));

    private final ConfigFlag flag;

    private ViewFlags(ConfigFlag flag) {
        this.flag = flag;
    }

    public Object value() {
        return flag.getValue();
    }
}
