package app.api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    @Deprecated
    public final Status status;

    public StatusException(Status status) {
        // The message is the status code, a colon and a space, then the status message (null as "").
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
