/*
 * Client-side proxy that forwards each overlay lifecycle call over a binder. Every method builds a
 * request parcel, writes its arguments and sends it under a fixed transaction code, and the remote
 * side must decode the same code and argument order. Calls with no return value use transact. The
 * two that need an answer use transactForResult, read the reply and then recycle it.
 */
package ads.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import ads.wrapper.ObjectWrapper;

public final class AdOverlayProxy extends RemoteProxy implements AdOverlayInterface {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Parcel data = this.createParcel();
        ParcelUtils.writeParcelable(data, savedInstanceState);
        // Codes here run from 1 to 15 and form the wire contract, so renumbering one would send
        // the call to a different remote method.
        this.transact(1, data);
    }

    @Override
    public final void onStart() {
        Parcel data = createParcel();
        transact(2, data);
    }

    @Override
    public final void onConfigurationChanged() {
        Parcel data = createParcel();
        transact(3, data);
    }

    @Override
    public final void onBackPressed() {
        Parcel data = createParcel();
        transact(4, data);
    }

    @Override
    public final void onPause() {
        Parcel data = createParcel();
        transact(5, data);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Parcel data = createParcel();
        ParcelUtils.writeParcelable(data, outState);
        // The reply starts with an int flag. A nonzero value means the remote side wrote an
        // updated bundle, which is read back into the caller's outState in place.
        Parcel reply = transactForResult(6, data);
        if (reply.readInt() != 0) {
            // outState must be non-null, because it is both written out and filled from the reply.
            outState.readFromParcel(reply);
        }
        // This method owns the reply parcel and must recycle it once it has been read.
        reply.recycle();
    }

    @Override
    public final void onResume() {
        Parcel data = createParcel();
        transact(7, data);
    }

    @Override
    public final void onRestart() {
        Parcel data = createParcel();
        transact(8, data);
    }

    @Override
    public final void onStop() {
        Parcel data = createParcel();
        transact(9, data);
    }

    @Override
    public final void onDestroy() {
        Parcel data = createParcel();
        transact(10, data);
    }

    @Override
    public final boolean isAdOverlayClosed() {
        Parcel data = createParcel();
        Parcel reply = transactForResult(11, data);
        // Booleans travel as ints, so any nonzero value means closed.
        boolean closed = reply.readInt() != 0;
        reply.recycle();
        return closed;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Parcel data = createParcel();
        // The two ints go before the intent, and the receiver must read them in this same order.
        data.writeInt(requestCode);
        data.writeInt(resultCode);
        ParcelUtils.writeParcelable(data, intent);
        transact(12, data);
    }

    @Override
    public final void setView(ObjectWrapper view) {
        Parcel data = createParcel();
        ParcelUtils.writeObjectWrapper(data, view);
        transact(13, data);
    }

    @Override
    public final void onUserLeaveHint() {
        Parcel data = this.createParcel();
        this.transact(14, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Parcel data = createParcel();
        data.writeInt(requestCode);
        data.writeStringArray(permissions);
        data.writeIntArray(grantResults);
        transact(15, data);
    }

    public AdOverlayProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay", 0);
    }
}
