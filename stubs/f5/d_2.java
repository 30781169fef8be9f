// Stand-in for a Play services task-completion listener under its R8 name f5.d_2; R8 merged Firebase Messaging's one into DelegatingCallback.e(), which nothing in the app creates.
package f5;

public interface d_2 {
    void e(i_2 task);
}
