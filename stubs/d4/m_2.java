// Stand-in for a Google Play services binding connection (obfuscated): a is its state (1 = binding), a(code, message) ends it.
package d4;

import android.util.Log;

public class m_2 {
    public int a;

    public synchronized void a(int code, String message) {
        a = 4;
        Log.w("ServiceConnection", message + " (" + code + ")");
    }
}
