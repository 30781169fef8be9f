// Stand-in for the mobile-ads SDK's mediation configuration of one ad format (RewardedInterstitialRequest).
package adapters;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public final class RewardedInterstitialRequest extends MediationAdConfiguration {
    public RewardedInterstitialRequest(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
            boolean isTestRequest, Location location, int taggedForChildDirectedTreatment, int genderCode,
            String requestId, String watermark) {
        super(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location,
                taggedForChildDirectedTreatment, genderCode, requestId, watermark);
    }
}
