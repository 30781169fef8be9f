// Stand-in: the obfuscated name of the object wrapper interface (ads.wrapper.ObjectWrapper) in the no-op ad manager and out-of-context tester.
package o4;

public interface a_2 extends ads.wrapper.ObjectWrapper {
}
