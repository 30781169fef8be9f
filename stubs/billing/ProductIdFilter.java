// Stand-in for the billing wrapper's filter keeping the product info with a given product id.
package billing;

import java.util.function.Predicate;

import billingdata.ProductDetailsInfo;

public final class ProductIdFilter implements Predicate<ProductDetailsInfo> {
    private final String productId;

    public ProductIdFilter(String productId, int kind) {
        this.productId = productId;
    }

    @Override
    public boolean test(ProductDetailsInfo info) {
        return productId.equals(info.product);
    }
}
