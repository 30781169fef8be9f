// Stand-in for a Firebase event-handler holder under its R8 name g8.a_2; R8 merged a fan-out handler into DelegatingCallback.a(), which nothing in the app creates.
package g8;

public class a_2 {
    public interface a_3 {
        void a(b_2 value);
    }
}
