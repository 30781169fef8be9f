// Stand-in for Dagger's DoubleCheck.lazy: a value created once, on first get().
package deps;

public final class Lazies {
    public static Lazy lazy(Factory factory) {
        return new Lazy(factory);
    }

    public static final class Lazy {
        private final Factory factory;
        private Object value;

        Lazy(Factory factory) {
            this.factory = factory;
        }

        public synchronized Object get() {
            if (value == null) value = factory.create();
            return value;
        }
    }
}
