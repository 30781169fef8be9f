// Stand-in for the mobile-ads SDK's mediation interface of adapters that expose a video controller binder (mediation code 26).
package adapters;

import android.os.IInterface;

public interface VideoControllerProvider {
    IInterface getVideoController();
}
