// Stand-in: the mediation stub's name for the ad size (AdSize) with its inline-adaptive settings.
package ads;

public final class BannerSize extends AdSize {
    public boolean adaptive;
    public int maxHeight;

    public BannerSize(int width, int height) {
        super(width, height, width + "x" + height + "_as");
    }
}
