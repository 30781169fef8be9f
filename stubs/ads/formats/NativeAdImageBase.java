// Stand-in for the mobile-ads SDK's public NativeAd.Image: drawable, URI, scale and size.
package ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAdImageBase {
    public abstract Drawable getDrawable();

    public abstract Uri getUri();

    public abstract double getScale();

    public int getHeight() {
        return -1;
    }

    public int getWidth() {
        return -1;
    }
}
