// TEMPORARY stand-in for the first commit's app/listeners/AppCallbacks.java (excluded in this branch): delete it when that file compiles.
package app.listeners;

import app.transport.EventDatabase;

public final class AppCallbacks implements EventDatabase.DatabaseTransaction {
    public static final AppCallbacks DEVICE_TYPE = new AppCallbacks();

    @Override
    public Object apply(Object cursor) {
        return new byte[0];
    }
}
