// Stand-in for Crashlytics' breadcrumb handler (the thing handed on); type only.
package deferred;

public interface Dependency {
}
