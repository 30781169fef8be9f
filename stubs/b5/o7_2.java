// Stand-in for the analytics measurement utilities (obfuscated): l is its service, m0() the Google Play services revision (none here).
package b5;

public class o7_2 {
    public Object l;

    public o7_2(Object service) {
        this.l = service;
    }

    public int m0() {
        return 0;
    }
}
