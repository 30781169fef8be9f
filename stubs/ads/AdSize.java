// Stand-in for the mobile-ads SDK's public AdSize: width, height and format name; SPECIAL is the search banner.
package ads;

public class AdSize {
    public static final AdSize SPECIAL = new AdSize(-3, 0, "search_v2");

    public final int width;
    public final int height;
    public final String format;

    public AdSize(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }
}
