/*
 * Proxy for a custom-template native ad that sends each call across a binder under codes 4, 9 and
 * 10 and reads one value from each reply.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import ads.wrapper.ObjectWrapper;

public final class NativeCustomTemplateAdProxy extends RemoteProxy implements NativeCustomTemplateAd {

    @Override
    public final ObjectWrapper getImageContent() {
        Parcel reply = this.transactForResult(9, this.createParcel());
        // The image content comes back as a binder, which is wrapped into an ObjectWrapper.
        ObjectWrapper content = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return content;
    }

    @Override
    public final String getCustomTemplateId() {
        Parcel reply = this.transactForResult(4, this.createParcel());
        String templateId = reply.readString();
        reply.recycle();
        return templateId;
    }

    @Override
    public final boolean isCustomClickable(ObjectWrapper view) {
        Parcel data = this.createParcel();
        // The view goes out as a wrapped object, and the reply's int is nonzero when the remote
        // side counts that view as clickable.
        ParcelUtils.writeObjectWrapper(data, view);
        Parcel reply = this.transactForResult(10, data);
        boolean clickable = reply.readInt() != 0;
        reply.recycle();
        return clickable;
    }

    public NativeCustomTemplateAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 0);
    }
}
