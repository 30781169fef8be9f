// Stand-in for the billing wrapper's event listener interface: the outcomes BillingConnector reports (app: BillingListener).
package billing;

import java.util.List;

import billingdata.BillingResult2;
import billingdata.ProductDetailsInfo;
import billingdata.PurchaseInfo;
import billingtypes.ProductType;

public interface BillingEventListener {
    void onProductDetailsFetched(List<? extends ProductDetailsInfo> productDetails);

    /** Purchases the store already holds (restore). */
    void onPurchasesFetched(ProductType productType, List<? extends PurchaseInfo> purchases);

    /** Purchases just made through the billing flow. */
    void onPurchaseHistoryFetched(List<? extends PurchaseInfo> purchases);

    void onPurchaseAcknowledged(PurchaseInfo purchase);

    /** A consumed purchase. */
    void onPurchaseUpdated(PurchaseInfo purchase);

    void onBillingError(BillingConnector billingConnector, BillingResult2 billingResult);
}
