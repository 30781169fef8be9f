package app.api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    @Deprecated
    public final Status status;

    public StatusException(Status status) {
        // The message is l_3, a colon and a space, then m. A null m is written as an empty string.
        super(status.l_3 + ": " + (status.m == null ? "" : status.m));
        this.status = status;
    }
}
