/*
 * Shared holder for one atomic flag, starting false, that marks initialization as under way.
 */
package ads.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdInitState {

    public static AdInitState instance;
    public final AtomicBoolean initializing = new AtomicBoolean(false);
}
