package ads.client;

import android.os.IInterface;

/**
 * AdListenerProxy sends onAdClicked as transaction code 6.
 */
public interface AdListener extends IInterface {
    void onAdClicked();
}
