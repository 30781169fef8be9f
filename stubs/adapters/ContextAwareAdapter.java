// Stand-in for the mobile-ads SDK's mediation interface of adapters that take a new context (mediation code 21).
package adapters;

import android.content.Context;

public interface ContextAwareAdapter {
    void initializeContext(Context context);
}
