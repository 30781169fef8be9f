/*
 * Binder callback that receives a loaded app-open ad's response parcel.
 */
package ads.internal;

import android.os.IInterface;

import ads.client.AdResponseParcel;

public interface AppOpenCallback extends IInterface {
    void onAppOpenAdLoaded(AdResponseParcel adResponse);
}
