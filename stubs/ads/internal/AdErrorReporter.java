// Stand-in: a second name of the mobile-ads SDK's crash reporter (v3_2) as the mediation stub calls it.
package ads.internal;

import android.content.Context;

import ads.wrapper.ObjectWrapper;
import ads.wrapper.ObjectWrapperImpl;

public final class AdErrorReporter {
    private AdErrorReporter() {
    }

    public static void reportError(ObjectWrapper context, Throwable thrown, String where) {
        v3_2.a((Context) ObjectWrapperImpl.unwrap(context)).b(thrown, where);
    }
}
