// Stand-in: the billing wrapper's product info under the name PurchaseNowClickListener imports (same as billingdata's).
package model;

import com.android.billingclient.api.ProductDetails;

public class ProductDetailsInfo extends billingdata.ProductDetailsInfo {
    public ProductDetailsInfo(ProductDetails productDetails) {
        super(productDetails);
    }
}
