// Stand-in for the mobile-ads SDK's object wrapper: a binder holding one object (play-services-basement's IObjectWrapper.Stub); unwrap gives the object back.
package ads.wrapper;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperImpl<T> extends IObjectWrapper.Stub implements ObjectWrapper {
    private final T value;

    public ObjectWrapperImpl(T value) {
        this.value = value;
    }

    /** Wrappers of other makers go to play-services-basement's ObjectWrapper.unwrap. */
    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        IBinder binder = wrapper.asBinder();
        if (binder instanceof ObjectWrapperImpl) {
            return ((ObjectWrapperImpl<?>) binder).value;
        }
        return com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapper);
    }
}
