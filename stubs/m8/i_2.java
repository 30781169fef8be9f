// Stand-in for Firebase Messaging's intent service under its R8 name m8.i_2; DelegatingCallback.e() finishes an intent on it and nothing in the app creates that pairing.
package m8;

import android.content.Intent;

public class i_2 {
    // marks the intent's work as finished
    public void a(Intent intent) {
    }
}
