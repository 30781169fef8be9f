// Stand-in for Google datatransport's TransportContext under its R8 name c3.s_2; DelegatingCallback.c() passes it along and nothing in the app creates one.
package c3;

public class s_2 {
}
