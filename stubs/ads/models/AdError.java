// Stand-in for the mobile-ads SDK's public ad error: code, message, domain, cause and response info.
package ads.models;

public class AdError {
    public final int code;
    public final String message;
    public final String domain;
    public final AdError cause;
    public final Object responseInfo;

    public AdError(int code, String message, String domain, AdError cause, Object responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }
}
