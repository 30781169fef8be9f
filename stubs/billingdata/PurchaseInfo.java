// Stand-in for the billing wrapper's purchase info: one product of a Play Billing purchase.
package billingdata;

import com.android.billingclient.api.Purchase;

public class PurchaseInfo {
    public final String product;
    public final boolean purchased;
    public final Purchase purchase;

    public PurchaseInfo(String product, Purchase purchase) {
        this.product = product;
        this.purchase = purchase;
        this.purchased = purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
    }
}
