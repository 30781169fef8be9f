// Stand-in: a second name of the mobile-ads SDK's unwrap helper (ads.wrapper.ObjectWrapperImpl.unwrap).
package dynamic;

import ads.wrapper.ObjectWrapperImpl;

public final class WrapperUtil {
    private WrapperUtil() {
    }

    public static Object unwrap(WrappedObject wrapper) {
        return ObjectWrapperImpl.unwrap(wrapper);
    }
}
