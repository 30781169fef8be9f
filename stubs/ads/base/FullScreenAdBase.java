// Stand-in for the mobile-ads SDK's public InterstitialAd base: show, content callback and immersive mode.
package ads.base;

import ads.callbacks.FullScreenContentCallback;

public abstract class FullScreenAdBase {
    public abstract void show();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setImmersiveMode(boolean immersiveModeEnabled);
}
