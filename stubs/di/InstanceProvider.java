// Stand-in for Dagger's Provider.
package di;

public interface InstanceProvider {
    Object get();
}
