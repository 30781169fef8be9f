/*
 * Binder interface with one call returning a reason's text description.
 */
package ads.client;

import android.os.IInterface;

public interface MuteThisAdReason extends IInterface {
    String getDescription();
}
