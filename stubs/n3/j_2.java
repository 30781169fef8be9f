// Stand-in for the mobile-ads SDK's BaseAdView under its obfuscated name: the banner view group; l is its controller.
package n3;

import android.content.Context;
import android.view.ViewGroup;

import ads.client.p1_2;

public abstract class j_2 extends ViewGroup {
    public p1_2 l;

    public j_2(Context context) {
        super(context);
    }
}
