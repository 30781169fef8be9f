// Stand-in for the mobile-ads SDK's MediationConfiguration: an ad format and its server extras for adapter initialization.
package config;

import android.os.Bundle;

import ads.AdFormat;

public final class AdapterInitConfig {
    public final AdFormat format;
    public final Bundle extras;
    public final int version;

    public AdapterInitConfig(AdFormat format, Bundle extras, int version) {
        this.format = format;
        this.extras = extras;
        this.version = version;
    }
}
