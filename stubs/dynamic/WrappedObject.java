// Stand-in: a second name of the mobile-ads SDK's object wrapper interface (ads.wrapper.ObjectWrapper).
package dynamic;

public interface WrappedObject extends ads.wrapper.ObjectWrapper {
}
