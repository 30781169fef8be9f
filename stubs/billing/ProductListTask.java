// Stand-in for the billing wrapper's task handing fetched product details to the listener.
package billing;

import java.util.List;

public final class ProductListTask implements Runnable {
    private final BillingConnector connector;
    private final List products;

    public ProductListTask(BillingConnector connector, List products, int kind) {
        this.connector = connector;
        this.products = products;
    }

    @Override
    public void run() {
        connector.billingListener.onProductDetailsFetched(products);
    }
}
