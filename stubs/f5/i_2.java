// Stand-in for a Play services task under its R8 name f5.i_2; DelegatingCallback.e() receives it and nothing in the app creates one.
package f5;

public class i_2 {
}
