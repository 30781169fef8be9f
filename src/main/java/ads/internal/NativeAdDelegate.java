/*
 * Adapts native ad data held in this process to the native ad interface. Getters copy images,
 * icon, extras, rating and options out of the data, turning missing values into null, an empty
 * list or -1. View-tracking calls unwrap their wrapped arguments and pass them to the data's
 * trackViews, but only for views that are native ad views or are in the view registry. Media,
 * timing and impression calls only check that data is present.
 */
package ads.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import ads.callbacks.NativeAdData;
import ads.client.NativeAdOptions;
import ads.formats.NativeAdImageBase;
import ads.formats.NativeAdView;
import ads.formats.NativeAdViewRegistry;
import ads.models.AdOptionsHolder;
import ads.wrapper.ObjectWrapper;
import ads.wrapper.ObjectWrapperImpl;

public final class NativeAdDelegate extends NativeAdBase {

    public final NativeAdData nativeAdData;

    /**
     * Each image is copied into a NativeImageWrapper with its drawable, URI, scale, height and
     * width. A null list gives an empty list, not null.
     */
    public final List getImages() {
        List<NativeAdImageBase> images = nativeAdData.images;
        List<NativeImageWrapper> imageWrappers = new ArrayList<>();
        if (images != null) {
            for (NativeAdImageBase image : images) {
                imageWrappers.add(
                        new NativeImageWrapper(
                                image.getDrawable(),
                                image.getUri(),
                                image.getScale(),
                                image.getHeight(),
                                image.getWidth()));
            }
        }
        return imageWrappers;
    }

    public final NativeAdImage getIcon() {
        NativeAdImageBase icon = nativeAdData.icon;
        return icon != null
                ? new NativeImageWrapper(
                        icon.getDrawable(), icon.getUri(), icon.getScale(), icon.getHeight(), icon.getWidth())
                : null;
    }

    public final ObjectWrapper getExtras() {
        Object extras = nativeAdData.extras;
        return extras == null ? null : new ObjectWrapperImpl<>(extras);
    }

    public final double getStarRating() {
        final Double starRating = nativeAdData.starRating;
        // A missing rating comes back as -1.0 rather than null.
        return starRating != null ? starRating.doubleValue() : -1.0;
    }

    public final float getDuration() {
        // Throws NullPointerException when no data is set; otherwise it returns 0.0f.
        Objects.requireNonNull(nativeAdData);
        return 0.0f;
    }

    public final float getMediaAspectRatio() {
        Objects.requireNonNull(nativeAdData);
        return 0.0f;
    }

    public final NativeAdOptions getVideoController() {
        AdOptionsHolder adOptionsHolder = nativeAdData.adOptionsHolder;
        if (adOptionsHolder != null) {
            // The options are read under the holder's lock, so a value another thread set under
            // that same lock is seen here.
            synchronized (adOptionsHolder.lock) {
                return adOptionsHolder.options;
            }
        }
        return null;
    }

    public final ObjectWrapper getMediaView() {
        Objects.requireNonNull(nativeAdData);
        return null;
    }

    public final ObjectWrapper getAdChoicesView() {
        Objects.requireNonNull(nativeAdData);
        return null;
    }

    public final float getCurrentTime() {
        Objects.requireNonNull(nativeAdData);
        return 0.0f;
    }

    public final void recordImpression() {
        Objects.requireNonNull(nativeAdData);
    }

    public final void untrackView(ObjectWrapper viewWrapper) {
        View view = (View) ObjectWrapperImpl.unwrap(viewWrapper);
        Objects.requireNonNull(nativeAdData);
    }

    public final void trackView(ObjectWrapper viewWrapper) {
        View view = (View) ObjectWrapperImpl.unwrap(viewWrapper);
        Objects.requireNonNull(nativeAdData);
    }

    public final void trackViewsAndClicks(
            ObjectWrapper viewObject,
            ObjectWrapper mapObject,
            ObjectWrapper otherMapObject) {
        // Unwrapping casts each argument, so the first wrapper must hold a View and the other two
        // must hold HashMaps.
        HashMap map = (HashMap) ObjectWrapperImpl.unwrap(mapObject);
        HashMap map2 = (HashMap) ObjectWrapperImpl.unwrap(otherMapObject);
        View view = (View) ObjectWrapperImpl.unwrap(viewObject);
        Objects.requireNonNull(nativeAdData);
        // A native ad view, or a view in the registry, is handed with its asset maps to the mapper.
        if (view instanceof NativeAdView) {
            nativeAdData.trackViews(view, map, map2);
            return;
        }
        // A view that is neither a native ad view nor registered is ignored. For example, a plain
        // FrameLayout that is not in the registry leads to no trackViews call.
        if (NativeAdViewRegistry.instances.get(view) != null) {
            nativeAdData.trackViews(view, map, map2);
        }
    }

    public NativeAdDelegate(NativeAdData nativeAdData) {
        this.nativeAdData = nativeAdData;
    }
}
