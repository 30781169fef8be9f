/*
 * Binder-capable factory contract that builds an ad loader from a wrapped context and request
 * options.
 */
package ads.internal;

import android.os.IInterface;

import ads.client.AdLoader;
import ads.wrapper.ObjectWrapper;

public interface AdLoaderFactory extends IInterface {
    AdLoader createAdLoader(
            ObjectWrapper context,
            AdRequestOptions adRequestOptions);
}
