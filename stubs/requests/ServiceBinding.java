// Stand-in for Firebase Messaging's service connection: a bind request that can be finished.
package requests;

public class ServiceBinding {
    public static class BindRequest {
        public void finish() {
        }
    }
}
