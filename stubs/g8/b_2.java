// Stand-in for a Firebase event value under its R8 name g8.b_2; DelegatingCallback.a() hands it on and nothing in the app creates one.
package g8;

public class b_2 {
}
