// Stand-in for the Google Mobile Ads SDK's banner AdView: a plain placeholder view labelled "Ad"; no ad service is contacted.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
