// Stand-in for the mobile-ads SDK's posted task that adds the remote ad's view to the banner's container (kind 0).
package ads.client;

import android.view.View;

import dynamic.WrappedObject;
import dynamic.WrapperUtil;

public final class ViewAddRunnable implements Runnable {
    public final AdViewController controller;
    public final WrappedObject view;
    public final int kind;

    public ViewAddRunnable(AdViewController controller, WrappedObject view, int kind) {
        this.controller = controller;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.container.addView((View) WrapperUtil.unwrap(view));
    }
}
