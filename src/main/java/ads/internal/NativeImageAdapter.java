/*
 * Snapshot of a remote native ad image. The constructor makes all five remote reads at once and
 * caches the results in final fields, so the getters never go back over the binder. Each read has
 * its own try block, so a failing call is logged and left at its default while the other reads
 * still run.
 */
package ads.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import ads.formats.NativeAdImageBase;
import ads.log.AdLog;
import ads.wrapper.ObjectWrapper;
import ads.wrapper.ObjectWrapperImpl;

public final class NativeImageAdapter extends NativeAdImageBase {

    public final Drawable drawable;
    public final double scale;
    public final Uri uri;
    public final int height;
    public final NativeAdImage image;
    public final int width;

    public NativeImageAdapter(NativeAdImage image) {
        this.image = image;

        // Defaults kept on failure are a null drawable, a null URI, scale 1.0, and height and
        // width of -1.
        Drawable mDrawable = null;
        try {
            ObjectWrapper objectWrapper = this.image.getDrawable();
            // A null wrapper leaves the drawable null; otherwise the wrapped object is cast to
            // Drawable.
            if (objectWrapper != null) {
                mDrawable = (Drawable)ObjectWrapperImpl.unwrap(objectWrapper);
            }
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
        this.drawable = mDrawable;

        Uri mUri = null;
        try {
            mUri = this.image.getUri();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
        this.uri = mUri;

        // For example, if getScale throws, scale stays 1.0 and the later height and width reads
        // still run.
        double mScale = 1.0;
        try {
            mScale = this.image.getScale();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
        this.scale = mScale;

        int mHeight = -1;
        try {
            mHeight = this.image.getHeight();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
        this.height = mHeight;

        int mWidth = -1;
        try {
            mWidth = this.image.getWidth();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
        this.width = mWidth;
    }

    @Override
    public final Drawable getDrawable() {
        return drawable;
    }

    @Override
    public final double getScale() {
        return scale;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }
}
