// Stand-in for the mobile-ads SDK's mediation ad configuration: what a mediation adapter gets with each load request.
package adapters;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public abstract class MediationAdConfiguration {
    /**
     * Plain public fields; the SDK class keeps these values private and exposes them through
     * getters such as getBidResponse().
     */
    public final Context context;
    public final String bidResponse;
    public final Bundle serverParameters;
    public final Bundle mediationExtras;
    public final boolean isTestRequest;
    public final Location location;
    public final int taggedForChildDirectedTreatment;
    public final int genderCode;
    public final String requestId;
    public final String watermark;

    public MediationAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
            boolean isTestRequest, Location location, int taggedForChildDirectedTreatment, int genderCode,
            String requestId, String watermark) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.isTestRequest = isTestRequest;
        this.location = location;
        this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
        this.genderCode = genderCode;
        this.requestId = requestId;
        this.watermark = watermark;
    }
}
