// Stand-in for the analytics measurement flags (obfuscated): b is how long a fetched advertising id is kept, in ms.
package b5;

public final class n2_2 {
    public static final Object b = 0L;

    private n2_2() {
    }
}
