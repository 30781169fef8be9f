/*
 * Holds deprecated callback interfaces that extend the current connection and failure listener
 * types. Because of that, legacy callbacks can be passed anywhere those listener types are
 * expected.
 */
package app.api;

import java.util.Collections;
import java.util.WeakHashMap;

import common.ConnectionFailureListener;
import common.ConnectionListener;

@Deprecated
public abstract class ApiCompat {

    static {
        Collections.newSetFromMap(new WeakHashMap());
    }

    @Deprecated
    public interface DeprecatedClientCallbacks extends ConnectionListener {
    }

    @Deprecated
    public interface DeprecatedConnectionCallbacks extends ConnectionFailureListener {
    }
}
