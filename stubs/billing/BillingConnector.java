// Stand-in for the billing wrapper's BillingConnector (the wrapper is not served): runs the first commit's
// billing callbacks over the served Play Billing client. With no store the client never connects, so it answers unpaid.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import app.transport.BillingQueryHandler;
import billingdata.BillingResult2;
import billingdata.PurchaseInfo;
import billingtypes.ProductType;
import model.ProductDetailsInfo;
import scheduling.AcknowledgeCallback;
import scheduling.ConsumeCallback;
import scheduling.TaskRunnable;

public class BillingConnector {
    // Error types as BillingResult2.errorType carries them (the listener's ResponseCodeMap reads type - 1).
    public static final int CLIENT_NOT_READY = 1, PRODUCT_NOT_EXIST = 3, CONSUME_ERROR = 4, ACKNOWLEDGE_ERROR = 6,
            FETCH_PURCHASED_PRODUCTS_ERROR = 8, BILLING_ERROR = 9, USER_CANCELED = 10, SERVICE_UNAVAILABLE = 11,
            BILLING_UNAVAILABLE = 12, ERROR = 15, ITEM_ALREADY_OWNED = 16, ITEM_NOT_OWNED = 17;

    public final BillingClient billingClient;
    public BillingEventListener billingListener;
    public final List<ProductDetailsInfo> productInfoList = new ArrayList<>();
    public final List<PurchaseInfo> purchasedProducts = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String base64Key;
    private List<String> consumableIds = Collections.emptyList();
    private boolean autoAck, autoConsume;
    private BillingResult setupResult;

    public BillingConnector(Context context, String base64Key) {
        this.base64Key = base64Key;
        this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases()
                .setListener(this::onPurchasesUpdated).build();
    }

    public BillingConnector setConsumableIds(List<String> ids) {
        consumableIds = ids;
        return this;
    }

    public BillingConnector autoAck() {
        autoAck = true;
        return this;
    }

    public BillingConnector autoConsume() {
        autoConsume = true;
        return this;
    }

    /** Starts the Play Billing connection; once it is set up, the configured products are queried. */
    public BillingConnector connect() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                setupResult = result;
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    log("Billing setup failed: " + result.getDebugMessage());
                    reportSetupError();
                    return;
                }
                List<QueryProductDetailsParams.Product> products = new ArrayList<>();
                for (String id : consumableIds) {
                    products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                            .setProductType(BillingClient.ProductType.INAPP).build());
                }
                if (!products.isEmpty()) {
                    billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                            new BillingQueryHandler(BillingConnector.this, BillingClient.ProductType.INAPP, products));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                log("Billing service disconnected");
            }
        });
        return this;
    }

    public Handler getHandler() {
        return handler;
    }

    public void log(String message) {
        Log.d("BillingConnector", message);
    }

    public ProductDetailsInfo toProductInfo(ProductDetails details) {
        return new ProductDetailsInfo(details);
    }

    /** True once the store has returned details for the product; otherwise the reason is reported to the listener. */
    public boolean isProductAvailable(String productId) {
        for (ProductDetailsInfo info : productInfoList) {
            if (productId.equals(info.product)) return true;
        }
        if (!billingClient.isReady()) {
            reportSetupError();
        } else {
            postError(PRODUCT_NOT_EXIST, "The product id: " + productId + " is not available", 99);
        }
        return false;
    }

    public void reportError(String message) {
        postError(ERROR, message, 99);
    }

    /**
     * Reports owned (restore) or new purchases, then acknowledges each unacknowledged purchase; a consumable
     * is consumed once it has been acknowledged. Purchases whose signature the licence key doesn't verify are dropped.
     */
    public void processPurchases(ProductType type, List<Purchase> purchases, boolean isRestore) {
        List<PurchaseInfo> infos = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (!isSignatureValid(purchase)) {
                log("Purchase signature check failed: " + purchase.getOrderId());
                continue;
            }
            for (String product : purchase.getProducts()) infos.add(new PurchaseInfo(product, purchase));
        }
        purchasedProducts.addAll(infos);
        handler.post(() -> {
            if (isRestore) billingListener.onPurchasesFetched(type, infos);
            else billingListener.onPurchaseHistoryFetched(infos);
        });
        for (PurchaseInfo info : infos) {
            if (!info.purchased) continue;
            if (!info.purchase.isAcknowledged()) {
                if (autoAck) billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(info.purchase.getPurchaseToken()).build(), new AcknowledgeCallback(this, info));
            } else if (autoConsume && consumableIds.contains(info.product)) {
                billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(info.purchase.getPurchaseToken()).build(),
                        new ConsumeCallback(this, info));
            }
        }
    }

    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        switch (result.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                if (purchases != null) processPurchases(ProductType.INAPP, purchases, false);
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                handler.post(new TaskRunnable(this, result, 4));
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                postError(USER_CANCELED, result.getDebugMessage(), result.getResponseCode());
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                postError(ITEM_ALREADY_OWNED, result.getDebugMessage(), result.getResponseCode());
                break;
            default:
                postError(errorTypeOf(result), result.getDebugMessage(), result.getResponseCode());
        }
    }

    private void reportSetupError() {
        if (setupResult == null) postError(CLIENT_NOT_READY, "Billing client is not ready", 99);
        else postError(errorTypeOf(setupResult), setupResult.getDebugMessage(), setupResult.getResponseCode());
    }

    private static int errorTypeOf(BillingResult result) {
        switch (result.getResponseCode()) {
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return BILLING_UNAVAILABLE;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                return SERVICE_UNAVAILABLE;
            case BillingClient.BillingResponseCode.ERROR:
                return ERROR;
            default:
                return BILLING_ERROR;
        }
    }

    private void postError(int errorType, String message, int responseCode) {
        handler.post(() -> billingListener.onBillingError(this, new BillingResult2(errorType, message, responseCode)));
    }

    private boolean isSignatureValid(Purchase purchase) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64Key)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(purchase.getOriginalJson().getBytes("UTF-8"));
            return verifier.verify(Base64.getDecoder().decode(purchase.getSignature()));
        } catch (Exception e) {
            return false;
        }
    }
}
