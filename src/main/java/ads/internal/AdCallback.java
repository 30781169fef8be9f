/*
 * Callback contract over a binder that delivers one result together with a wrapped context.
 */
package ads.internal;

import android.os.IInterface;

import ads.wrapper.ObjectWrapper;

public interface AdCallback extends IInterface {
    void onResult(ObjectWrapper context, AdResult result);
}
