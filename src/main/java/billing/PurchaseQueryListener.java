/*
 * Handles a purchase query result: kind 0 serves the subscription query and kind 1 the in-app
 * query started by PurchaseQueryRunner. On response code 0, both kinds append the returned
 * purchases to the owner's pendingPurchases under that list's lock and pass the whole list to
 * productDetailsState.j. Kind 0 then asks the owner to acknowledge each purchase whose
 * "acknowledged" flag is false. Any other code logs the result's debug message as an error.
 */
package billing;

import app.cache2.AppLogger;
import billing.products.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryListener implements d4.k_2 {

    /**
     * 0 adds the acknowledgement pass; any other value only records purchases.
     */
    public final int kind;
    public final BillingManager owner;

    public PurchaseQueryListener(BillingManager billingManagerObj, int i) {
        this.kind = i;
        this.owner = billingManagerObj;
    }

    /**
     * Also called directly by PurchaseQueryRunner with an error result and an empty list when no
     * asynchronous query is started.
     */
    public final void a(BillingResult result, List List) {
        switch (this.kind) {
            case 0:
                final BillingManager billingManagerObj = this.owner;
                n6.b_2.B(billingManagerObj, "this$0");
                n6.b_2.B(result, "billingResult");
                n6.b_2.B(List, "purchaseList");
                AppLogger.INSTANCE.debug("IAP-BillingClient", "queryPurchases: purchases: " + List + " - in thread " + Thread.currentThread());
                if (result.responseCode == 0) {
                    // Both kinds lock the same list, so one result's append and publish cannot
                    // interleave with another's.
                    synchronized (billingManagerObj.pendingPurchases) {
                        List pendingPurchasesObj = billingManagerObj.pendingPurchases;
                        pendingPurchasesObj.addAll(List);
                        billingManagerObj.productDetailsState.j(billingManagerObj.pendingPurchases);
                    }
                    Iterator iterator = List.iterator();
                    while (iterator.hasNext()) {
                        final Purchase purchase = (Purchase) iterator.next();
                        // A purchase without an "acknowledged" key counts as acknowledged, so only
                        // an explicit false leads to acknowledgePurchase, which runs after the
                        // lock is released.
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            AppLogger.INSTANCE.debugLazy("IAP-BillingClient", new AcknowledgePurchaseMessage(purchase, 1));
                            billingManagerObj.acknowledgePurchase(purchase, 3);
                        }
                    }
                } else {
                    AppLogger logger = AppLogger.INSTANCE;
                    String debugMessage = result.debugMessage;
                    n6.b_2.A(debugMessage, "billingResult.debugMessage");
                    logger.error("IAP-BillingClient", debugMessage);
                }
                return;
            default:
                BillingManager billingManagerObj2 = this.owner;
                n6.b_2.B(billingManagerObj2, "this$0");
                n6.b_2.B(result, "billingResult");
                n6.b_2.B(List, "purchaseList");
                AppLogger.INSTANCE.debug("IAP-BillingClient", "queryPurchases: purchases: " + List + " - in thread " + Thread.currentThread());
                if (result.responseCode == 0) {
                    synchronized (billingManagerObj2.pendingPurchases) {
                        List pendingPurchasesObj2 = billingManagerObj2.pendingPurchases;
                        pendingPurchasesObj2.addAll(List);
                        billingManagerObj2.productDetailsState.j(billingManagerObj2.pendingPurchases);
                    }
                    return;
                }
                AppLogger logger2 = AppLogger.INSTANCE;
                String debugMessage2 = result.debugMessage;
                n6.b_2.A(debugMessage2, "billingResult.debugMessage");
                logger2.error("IAP-BillingClient", debugMessage2);
                return;
        }
    }
}
