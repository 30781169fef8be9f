// Stand-in for a Google Play services API client (obfuscated): g is its connection callbacks.
package g4;

public class f0_2 {
    public e0_2 g;
}
