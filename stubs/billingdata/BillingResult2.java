// Stand-in for the billing wrapper's error report: error type (BillingConnector constants), message, store response code.
package billingdata;

public final class BillingResult2 {
    public final int errorType;
    public final String debugMessage;
    public final int responseCode;

    public BillingResult2(int errorType, String debugMessage, int responseCode) {
        this.errorType = errorType;
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }
}
