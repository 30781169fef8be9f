// Stand-in: the breadcrumb logger under its shortened name; a(msg) is log(msg).
package k7;

public class e_2 extends logging.AppLogger {
    public void a(String message) {
        log(message);
    }
}
