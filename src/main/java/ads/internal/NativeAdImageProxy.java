/*
 * Proxy that reads a native ad image's fields across a binder. Each getter sends an empty request
 * under its own code, from 1 to 5, reads one value from the reply and recycles the reply before
 * returning the value.
 */
package ads.internal;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import ads.wrapper.ObjectWrapper;

public final class NativeAdImageProxy extends RemoteProxy implements NativeAdImage {
    @Override
    public final double getScale() {
        Parcel reply = transactForResult(3, createParcel());
        double scale = reply.readDouble();
        reply.recycle();
        return scale;
    }

    @Override
    public final Uri getUri() {
        Parcel reply = transactForResult(2, createParcel());
        // The URI is rebuilt from the reply with Uri.CREATOR through ParcelUtils.
        Uri uri = ParcelUtils.readParcelable(reply, Uri.CREATOR);
        reply.recycle();
        return uri;
    }

    @Override
    public final ObjectWrapper getDrawable() {
        Parcel reply = transactForResult(1, createParcel());
        // The drawable arrives as a binder and is turned back into an ObjectWrapper by the stub's
        // asInterface.
        ObjectWrapper drawable = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return drawable;
    }

    @Override
    public final int getHeight() {
        Parcel reply = transactForResult(4, createParcel());
        int height = reply.readInt();
        reply.recycle();
        return height;
    }

    @Override
    public final int getWidth() {
        Parcel reply = transactForResult(5, createParcel());
        int width = reply.readInt();
        reply.recycle();
        return width;
    }

    public NativeAdImageProxy(IBinder target) {
        super(target, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 0);
    }
}
