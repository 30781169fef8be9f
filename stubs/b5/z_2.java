// Stand-in: the breadcrumb logger's accessor under its shortened name; h() is getInstance().
package b5;

public final class z_2 {
    public static k7.e_2 h() {
        return (k7.e_2) logging.AppLogger.getInstance();
    }
}
