package ads.internal;

import android.net.Uri;
import android.os.IInterface;

import ads.wrapper.ObjectWrapper;

/**
 * Image asset of a native ad: drawable, URI, scale, height and width.
 */
public interface NativeAdImage extends IInterface {
    ObjectWrapper getDrawable();
    Uri getUri();
    double getScale();
    int getHeight();

    int getWidth();

}
