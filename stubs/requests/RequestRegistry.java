// Stand-in for Firebase Messaging's request deduplicator: pending requests by key.
package requests;

import java.util.HashMap;
import java.util.Map;

public class RequestRegistry {
    public final Map<String, Object> pending = new HashMap<>();
}
