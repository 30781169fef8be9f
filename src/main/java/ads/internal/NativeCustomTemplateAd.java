/*
 * Binder contract for a custom-template native ad: its template id, a clickability check and its
 * image content.
 */
package ads.internal;

import android.os.IInterface;

import ads.wrapper.ObjectWrapper;

public interface NativeCustomTemplateAd extends IInterface {
    String getCustomTemplateId();

    boolean isCustomClickable(ObjectWrapper view);

    ObjectWrapper getImageContent();
}
