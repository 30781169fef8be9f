// Stand-in for Google Play services' connection-failed callback (obfuscated): b gets the ConnectionResult.
package g4;

import com.google.android.gms.common.ConnectionResult;

public interface x extends e0_2 {
    void b(ConnectionResult result);
}
