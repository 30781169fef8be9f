// Stand-in for the mobile-ads SDK's public AdListener (ad events of a banner) as the slice names it.
package ads;

public interface AdEventCallback {
    void onLoadFailed(AdLoadError error);

    void onImpression();

    void onClicked();

    void onOpened();

    void onLoaded();

    void onClosed();
}
