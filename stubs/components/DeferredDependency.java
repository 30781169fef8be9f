// Stand-in for Crashlytics' deferred analytics proxy: the handler and the queue of pending breadcrumbs.
package components;

import java.util.ArrayList;
import java.util.List;

import deferred.Dependency;
import deferred.DependencyHandler;
import deferred.EmptyHandler;

public class DeferredDependency {
    public DependencyHandler handler = new EmptyHandler();
    public final List<Dependency> pending = new ArrayList<>();
}
