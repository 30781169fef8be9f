// Stand-in for Google datatransport's SynchronizationGuard under its R8 name k3.b_2; R8 merged one of its critical sections into DelegatingCallback.c(), which nothing in the app creates.
package k3;

public interface b_2 {
    // a unit of work run under the guard (execute)
    interface a_2 {
        Object c();
    }
}
