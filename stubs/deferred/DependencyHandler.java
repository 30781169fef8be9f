// Stand-in for Crashlytics' breadcrumb source: takes a handler.
package deferred;

public interface DependencyHandler {
    void handle(Dependency dependency);
}
