// Stand-in for the mobile-ads SDK's local INativeAdImage: a native ad image's drawable, URI, scale and size.
package ads.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import ads.wrapper.ObjectWrapper;
import ads.wrapper.ObjectWrapperImpl;
import internal.BaseStub;

public final class NativeImageWrapper extends BaseStub implements NativeAdImage {
    private final Drawable drawable;
    private final Uri uri;
    private final double scale;
    private final int height;
    private final int width;

    public NativeImageWrapper(Drawable drawable, Uri uri, double scale, int height, int width) {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.height = height;
        this.width = width;
    }

    @Override
    public ObjectWrapper getDrawable() {
        return new ObjectWrapperImpl<>(drawable);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public double getScale() {
        return scale;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
