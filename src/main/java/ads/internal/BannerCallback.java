/*
 * Binder callback that receives a loaded banner ad's response parcel.
 */
package ads.internal;

import android.os.IInterface;

import ads.client.AdResponseParcel;

public interface BannerCallback extends IInterface {
    void onBannerAdLoaded(AdResponseParcel adResponse);
}
