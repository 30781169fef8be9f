// Stand-in for the billing wrapper's product info: id and price of Play Billing product details.
package billingdata;

import com.android.billingclient.api.ProductDetails;

public class ProductDetailsInfo {
    public final String product;
    public final String oneTimePurchaseOfferFormattedPrice;
    public final ProductDetails productDetails;

    public ProductDetailsInfo(ProductDetails productDetails) {
        this.productDetails = productDetails;
        this.product = productDetails.getProductId();
        ProductDetails.OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
        this.oneTimePurchaseOfferFormattedPrice = offer == null ? "" : offer.getFormattedPrice();
    }
}
