/*
 * Runs startup components listed in a metadata Bundle. Each key whose value equals the app's
 * startup string resource is loaded as a class and kept if it implements Initializer. Then every
 * kept class is initialized. initializeComponent builds a component through its no-argument
 * constructor, initializes its dependencies first, calls create with the application context, and
 * caches the result in initializedComponents so later requests return the same object.
 * existingInitializers holds the components on the current recursion path. One shared instance is
 * handed out through double-checked locking on a static lock.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.lannoto.emicalculatorpro.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tracing.TraceState;

public final class AppInitializer {
    /**
     * Volatile so that a thread reading a non-null value on the unlocked fast path sees a fully
     * constructed instance.
     */
    public static volatile AppInitializer sInstance;
    public static final Object lock;
    /**
     * Classes found in the metadata. Being a set, a class listed twice is stored once, and
     * iteration order need not follow the Bundle.
     */
    public final HashSet discoveredInitializers;
    /**
     * The application context, so the long-lived singleton does not keep the caller's activity or
     * service alive.
     */
    public final Context appContext;
    /**
     * Cache from component class to its create result. Lookups use containsKey, so a null result
     * still counts as initialized.
     */
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        Context app = context.getApplicationContext();
        this.appContext = app;
        this.discoveredInitializers = new HashSet();
        this.initializedComponents = new HashMap();
    }

    /**
     * Only the context from the first successful call is used; contexts passed on later calls are
     * ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            Object object = lock;
            synchronized (object) {
                // The second check stops two threads that both passed the outer check from each
                // building an instance.
                if (sInstance == null)
                    sInstance = new AppInitializer(context);
            }

        }
        return sInstance;
    }

    public final void discoverAndInitialize(Bundle metadata) {
        String startup = this.appContext.getString(R.string.androidx_startup);
        // A null Bundle leaves nothing discovered and nothing initialized.
        if (metadata != null) {
            try {
                // One set is shared across all top-level calls. Each successful initialization
                // removes its own entry, so the set is empty again between top-level components.
                HashSet excludes = new HashSet();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // A key naming no loadable class throws ClassNotFoundException, which
                        // becomes a StartupException. Classes that do not implement Initializer
                        // are skipped without error.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.discoveredInitializers.add(clazz);
                        }
                    }
                }
                // Discovery finishes before any initialization. A component already created as
                // another one's dependency comes back from the cache here.
                for (Object item : this.discoveredInitializers) {
                    this.initializeComponent((Class) item, excludes);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    // Dependencies are initialized first; a component that is still being initialized means a cycle.
    public final <T> T initializeComponent(Class<? extends Initializer<?>> component, Set<Class<?>> existingInitializers) {
        boolean tracingEnabled = TraceState.isEnabled();
        Object result;
        try {
            if (tracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            // Example: A depends on B and B depends on A. Initializing A adds A, initializing B
            // adds B, and B's dependency A is then found in the set.
            if (existingInitializers.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }

            if (!this.initializedComponents.containsKey(component)) {
                existingInitializers.add(component);

                try {
                    // Needs an accessible no-argument constructor. Reflection failures are wrapped
                    // at the catch below.
                    Initializer<?> initializer = component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Object item : dependencies) {
                            Class dependency = (Class) item;
                            // Dependencies are only created here. Their results are not passed to
                            // create, which receives only the context.
                            if (!this.initializedComponents.containsKey(dependency)) {
                                this.initializeComponent(dependency, existingInitializers);
                            }
                        }
                    }

                    result = initializer.create(this.appContext);
                    // Removal happens only on success. If create throws, the component stays in
                    // the path set.
                    existingInitializers.remove(component);
                    this.initializedComponents.put(component, result);
                } catch (Throwable throwable) {
                    // Exceptions from nested calls, including a nested cycle error, are thrown
                    // inside this try and arrive wrapped, possibly several levels deep.
                    throw new StartupException(throwable);
                }
            } else {
                // Cached components are returned without calling create again.
                result = this.initializedComponents.get(component);
            }
        } finally {
            // Runs on every exit path, including thrown exceptions.
            Trace.endSection();
        }
        // Unchecked cast: the caller's T must match what create returned.
        return (T) result;
    }

    static {
        lock = new Object();
    }

}
