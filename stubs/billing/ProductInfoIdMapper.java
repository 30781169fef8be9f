// Stand-in for the billing wrapper's product-info -> product id function.
package billing;

import java.util.function.Function;

import billingdata.ProductDetailsInfo;

public final class ProductInfoIdMapper implements Function<ProductDetailsInfo, String> {
    public static final ProductInfoIdMapper INSTANCE = new ProductInfoIdMapper();

    @Override
    public String apply(ProductDetailsInfo info) {
        return info.product;
    }
}
