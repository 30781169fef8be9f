// Stand-in for the event transport's transport-contexts cursor reader; reads nothing.
package app.transport;

import java.util.ArrayList;

public final class TransportContextsReader implements EventDatabase.DatabaseTransaction {
    public static final TransportContextsReader INSTANCE = new TransportContextsReader();

    @Override
    public Object apply(Object cursor) {
        return new ArrayList<>();
    }
}
