package app.api;

import com.google.android.gms.common.api.Status;

/**
 * Implemented by results that report their outcome through a Status.
 */
public interface HasStatus {

    /**
     * Returns the {@link Status} from this result.
     *
     */
    Status getStatus();
}
