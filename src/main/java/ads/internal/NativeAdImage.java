/*
 * Binder contract for one native ad image, exposing its wrapped drawable, URI, scale, height and
 * width. Each getter may throw RemoteException.
 */
package ads.internal;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import ads.wrapper.ObjectWrapper;

public interface NativeAdImage extends IInterface {
    ObjectWrapper getDrawable() throws RemoteException;
    Uri getUri() throws RemoteException;
    double getScale() throws RemoteException;
    int getHeight() throws RemoteException;

    int getWidth() throws RemoteException;

}
