// Stand-in for the mobile-ads SDK's binder wrapper that carries an AdMetadataListener to the remote ad.
package ads.client;

import ads.AdMetadataListener;

public final class AdEventParcel {
    public final AdMetadataListener listener;

    public AdEventParcel(AdMetadataListener listener) {
        this.listener = listener;
    }
}
