/*
 * Contract that mirrors an activity's lifecycle, permission and result callbacks, so a host
 * activity can forward each event to an ad overlay, possibly in another process.
 */
package ads.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

import ads.wrapper.ObjectWrapper;

public interface AdOverlayInterface extends IInterface {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onConfigurationChanged();

    void onPause();

    void onResume();

    void onRestart();

    void onSaveInstanceState(Bundle outState);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onUserLeaveHint();

    /**
     * Lets the caller ask whether the overlay has closed; this and the saved-state call are the
     * only members that return data.
     */
    boolean isAdOverlayClosed();

    void setView(ObjectWrapper view);
}
