// Stand-in for the billing wrapper's queried-product -> product id function (zza() is Play Billing 5.1.0's product id getter).
package billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.function.Function;

public final class ConfiguredProductIdMapper implements Function<QueryProductDetailsParams.Product, String> {
    public static final ConfiguredProductIdMapper INSTANCE = new ConfiguredProductIdMapper();

    @Override
    public String apply(QueryProductDetailsParams.Product product) {
        return product.zza();
    }
}
