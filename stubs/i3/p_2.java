// Stand-in for Google datatransport's uploader under its R8 name i3.p_2; only the event store DelegatingCallback.c() reads, which nothing in the app creates.
package i3;

import c3.s_2;

public class p_2 {
    // the event store the uploader reads batches from
    public Store c;

    public interface Store {
        // loads the pending events of one transport context
        Object c(s_2 transportContext);
    }
}
