// Stand-in for a Firebase Messaging class whose static field the code reads (class-init trigger only).
package requests;

public final class RequestService {
    public static int mode;
}
