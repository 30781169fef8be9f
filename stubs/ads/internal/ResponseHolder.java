// Stand-in for the mobile-ads SDK's holder of a native ad's binder (read by mediation code 24).
package ads.internal;

import android.os.IInterface;

public final class ResponseHolder {
    public IInterface value;
}
