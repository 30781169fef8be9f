// Stand-in for Google Play services' API-client connection callbacks (obfuscated).
package g4;

public interface e0_2 {
}
