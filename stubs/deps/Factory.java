// Stand-in for Dagger's Factory.
package deps;

public interface Factory {
    Object create();
}
