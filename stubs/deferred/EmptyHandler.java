// Stand-in for Crashlytics' disabled breadcrumb source: does nothing.
package deferred;

public class EmptyHandler implements DependencyHandler {
    @Override
    public void handle(Dependency dependency) {
    }
}
