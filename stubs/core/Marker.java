// Stand-in for a Firebase Messaging class whose static field the code reads (class-init trigger only).
package core;

public final class Marker {
    public static final Marker INSTANCE = new Marker();
}
