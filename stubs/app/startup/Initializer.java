// Stand-in for androidx.startup's Initializer (startup-runtime is not served): a component built at start, after its dependencies.
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {
    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
