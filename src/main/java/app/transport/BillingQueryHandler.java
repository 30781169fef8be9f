/*
 * Holds an owner, a context and a list whose real types depend on the constructor used, and
 * reinterprets them by cast in each callback. In the database path, apply walks an events cursor,
 * rebuilds each row as an EventRecord, loads chunked payloads from event_payloads when a row has
 * no inline bytes, and appends PersistedEvent entries to the caller's list. In the billing path,
 * onProductDetailsResponse stores parsed products on the connector, posts a task, and starts
 * purchase queries when a configured product matches. Failures and empty results post tasks to the
 * connector's handler instead.
 */
package app.transport;

import android.database.Cursor;
import android.os.Handler;

import androidx.activity.k_2;
import androidx.appcompat.widget.d1_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import app.listeners.AppCallbacks;

import billing.BillingConnector;
import billing.BillingErrorTask;
import billing.ConfiguredProductIdMapper;
import billing.ProductInfoIdMapper;
import billing.ProductListTask;

import encoding.Encoding;

import events.BasicEventRecord;
import events.EncodedPayload;
import events.EventRecord;
import runtime.TransportContext;

import purchases.SubscriptionPurchasesCallback;

import scheduling.QueryPurchasesCallback;

import j$.util.Collection$_EL;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;

/**
 * Either reads event rows from a cursor or handles a product details response,
 * depending on which constructor built it.
 */
public final class BillingQueryHandler implements EventDatabase.DatabaseTransaction, ProductDetailsResponseListener {

    /**
     * Either an EventDatabase or a BillingConnector; each callback assumes the one its constructor
     * supplied.
     */
    public final Object owner;
    /**
     * A TransportContext in the database path, a product type string in the billing path.
     */
    public final Object context;
    /**
     * Output list filled by apply; configured products matched against in
     * onProductDetailsResponse.
     */
    public final List items;

    public BillingQueryHandler(final EventDatabase owner, List items, TransportContext context) {
        this.owner = owner;
        this.items = items;
        this.context = context;
    }

    public BillingQueryHandler(final BillingConnector owner, String context, List items) {
        this.owner = owner;
        this.context = context;
        this.items = items;
    }

    @Override
    public Object apply(Object cursor) {
        // Calling apply on an instance built by the billing constructor fails here with
        // ClassCastException.
        final EventDatabase eventDatabase = (EventDatabase) owner;
        final List list = (List) items;
        final TransportContext sequenceNum = (TransportContext) context;

        Objects.requireNonNull(eventDatabase);
        Cursor eventCursor = (Cursor) cursor;
        // Column order assumed from the query: 0 id, 1 name, 2 start time, 3 end time, 4 encoding
        // name, 5 inline bytes, 6 code, 7 inline flag.
        while (eventCursor.moveToNext()) {
            long id = eventCursor.getLong(0);
            // Any nonzero value in column 7 means the payload bytes sit in column 5 of this row.
            boolean hasInlinePayload = eventCursor.getInt(7) != 0;
            EventRecord.Builder builder = EventRecord.builder();
            builder.setName(eventCursor.getString(1));
            builder.setStartTime(eventCursor.getLong(2));
            builder.setEndTime(eventCursor.getLong(3));
            // A null encoding name falls back to EventDatabase.DEFAULT_ENCODING in both branches
            // below.
            String string = eventCursor.getString(4);
            if (hasInlinePayload) {
                ((BasicEventRecord.Builder) builder).payload = new EncodedPayload(string == null ? EventDatabase.DEFAULT_ENCODING : new Encoding(string), eventCursor.getBlob(5));
            } else {
                // The payload is stored in chunks in a separate table
                ((BasicEventRecord.Builder) builder).payload = new EncodedPayload(string == null ? EventDatabase.DEFAULT_ENCODING : new Encoding(string), (byte[]) EventDatabase.readCursor(eventDatabase.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), AppCallbacks.DEVICE_TYPE));
            }
            // The code is set only when column 6 is non-null, so a missing code stays unset
            // instead of becoming 0.
            if (!eventCursor.isNull(6)) {
                Integer productSet = eventCursor.getInt(6);
                ((BasicEventRecord.Builder) builder).code = productSet;
            }
            // Every row gets the same TransportContext passed to the constructor.
            list.add(new PersistedEvent(id, sequenceNum, builder.build()));
        }
        // Results are delivered only through the list.
        return null;
    }

    @Override
    public void onProductDetailsResponse(BillingResult response, List productList) {
        BillingConnector billingConnector = (BillingConnector) owner;
        String productType = (String) context;
        List items = this.items;
        Objects.requireNonNull(billingConnector);
        Handler handler;
        Runnable runnable;

        // Response code 0 is success; any other code logs a failure and posts a BillingErrorTask.
        if (response.getResponseCode() == 0) {
            // An empty successful list skips this block and reaches the data-not-found path below.
            if (!productList.isEmpty()) {
                billingConnector.log("Query Product Details: data found");
                List parsedProductList = (List) Collection$_EL.stream(productList).map(product -> billingConnector.toProductInfo((ProductDetails) product)).collect(Collectors.toList());
                // Parsed products are appended to the connector's shared productInfoList before
                // the type is checked, so they stay stored even if the switch throws.
                billingConnector.productInfoList.addAll(parsedProductList);
                Objects.requireNonNull(productType);
                // Only "subs" and "inapp" are handled; any other type throws IllegalStateException
                // after products were already stored.
                switch (productType) {
                    case "subs":
                    case "inapp":
                        handler = billingConnector.getHandler();
                        runnable = new ProductListTask(billingConnector, parsedProductList, 0);
                        handler.post(runnable);
                        // Purchases are queried only when some value mapped from a returned
                        // product also appears among the values mapped from the configured items;
                        // with no match the method returns right after posting ProductListTask.
                        List productTypes = (List) Collection$_EL.stream(parsedProductList).map(ProductInfoIdMapper.INSTANCE).collect(Collectors.toList());
                        List productIds = (List) Collection$_EL.stream(items).map(ConfiguredProductIdMapper.INSTANCE).collect(Collectors.toList());
                        if (Collection$_EL.stream(productTypes).anyMatch(productIds::contains)) {
                            // When isReady() is false, k_2 is posted instead of any purchase query.
                            if (billingConnector.billingClient.isReady()) {
                                QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
                                builder.setProductType("inapp");
                                // In-app purchases are queried before the subscription check;
                                // subscription purchases follow only if that check returns 0.
                                billingConnector.billingClient.queryPurchasesAsync(builder.build(), new QueryPurchasesCallback(billingConnector));
                                BillingResult subsStatus = billingConnector.billingClient.isFeatureSupported(com.android.billingclient.api.BillingClient.FeatureType.SUBSCRIPTIONS);
                                switch (subsStatus.getResponseCode()) {
                                    case 0:
                                        billingConnector.log("Subscriptions support check: success");
                                        QueryPurchasesParams.Builder builder2 = QueryPurchasesParams.newBuilder();
                                        builder2.setProductType("subs");
                                        billingConnector.billingClient.queryPurchasesAsync(builder2.build(), new SubscriptionPurchasesCallback(billingConnector));
                                        return;
                                    // On -1 nothing is queried or posted here; only a log line is
                                    // written.
                                    case -1:
                                        billingConnector.log("Subscriptions support check: disconnected. Trying to reconnect...");
                                        return;
                                    default:
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("Subscriptions support check: error -> ").append(subsStatus.getResponseCode()).append(" ").append(subsStatus.getDebugMessage());
                                        billingConnector.log(sb.toString());
                                        return;
                                }
                            } else {
                                handler = billingConnector.getHandler();
                                runnable = new k_2(billingConnector, 7);
                                handler.post(runnable);
                                return;
                            }
                        } else {
                            return;
                        }
                    default:
                        throw new IllegalStateException("Product type is not implemented");
                }
            }
            // Reached only on success with an empty product list, since every path through the
            // type switch returns or throws.
            billingConnector.log("Query Product Details: data not found. Make sure product ids are configured on Play Console");
            handler = billingConnector.getHandler();
            runnable = new d1_2(billingConnector, 4);
        } else {
            billingConnector.log("Query Product Details: failed");
            handler = billingConnector.getHandler();
            runnable = new BillingErrorTask(billingConnector, response, 1);
        }
        // One post shared by the empty-list and failure paths, using whichever runnable was chosen
        // above.
        handler.post(runnable);
    }
}
