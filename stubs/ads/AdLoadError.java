// Stand-in for the mobile-ads SDK's public LoadAdError: an AdError of a failed load.
package ads;

import ads.models.AdError;

public final class AdLoadError extends AdError {
    public AdLoadError(int code, String message, String domain, AdError cause, Object responseInfo) {
        super(code, message, domain, cause, responseInfo);
    }
}
