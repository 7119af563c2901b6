/*
 * Reacts to the billing connection result. On response code 0 it starts a subscription purchase
 * query and then an in-app one, each reporting to a PurchaseQueryListener. It then sorts the
 * owner's productIds into subscription and in-app Product lists, requests details for each
 * non-empty list with the BillingManager as callback, and finally posts TRUE to pendingDataState.
 * Any other response code only logs the debug message as an error.
 */
package billing;

import android.text.TextUtils;

import androidx.lifecycle.b0_2;

import app.actions.DescriptionLambda;
import app.cache2.AppLogger;
import billing.products.BillingResult;
import billing.products.Product;
import billing.products.ProductBuilder;
import billing.products.ProductList;
import internal.BillingLogger;
import internal.ProductParamsList;
import internal.RegularProductParamsList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryRunner {
    public final BillingManager billingManager;
    /**
     * Receives TRUE once the purchase queries and detail requests have been issued.
     */
    public final b0_2 pendingDataState;

    public PurchaseQueryRunner(BillingManager billingManager, b0_2 pendingDataState) {
        this.billingManager = billingManager;
        this.pendingDataState = pendingDataState;
    }

    public final void onBillingResult(BillingResult result) {
        n6.b_2.B(result, "billingResult");
        if (result.responseCode == 0) {
            AppLogger.INSTANCE.debug("IAP-BillingClient", "Billing response OK");
            BillingManager manager = billingManager;
            d4.a_2 billingClient = manager.billingClient;
            // This check only logs and does not return; each query below tests billingClient.a()
            // again itself.
            if (!billingClient.a()) {
                AppLogger.INSTANCE.error("IAP-BillingClient", "queryPurchases: BillingClient is not ready");
            }
            AppLogger.INSTANCE.debug("IAP-BillingClient", "calling queryPurchasesAsync for SUBS");
            PurchaseQueryListener subscriptionsListener = new PurchaseQueryListener(manager, 0);
            BillingResult billingResult;
            ProductParamsList params;
            // In each fallback branch the listener is called at once with an error result and
            // RegularProductParamsList.EMPTY, so it gets a result even when billingClient.e is not
            // reached or returns null.
            if (!billingClient.a()) {
                billingResult = d4.t_2.j;
                params = RegularProductParamsList.EMPTY;
                subscriptionsListener.a(billingResult, RegularProductParamsList.EMPTY);
            } else if (TextUtils.isEmpty("subs")) {
                BillingLogger.warn("BillingClient", "Please provide a valid product type.");
                billingResult = d4.t_2.e;
                params = RegularProductParamsList.EMPTY;
                subscriptionsListener.a(billingResult, RegularProductParamsList.EMPTY);
            } else if (billingClient.e(new d4.p_2(billingClient, "subs", subscriptionsListener, 2), 30000L, new androidx.activity.f_2(9, subscriptionsListener), billingClient.c()) == null) {
                billingResult = billingClient.d();
                params = RegularProductParamsList.EMPTY;
                subscriptionsListener.a(billingResult, RegularProductParamsList.EMPTY);
            }
            AppLogger.INSTANCE.debug("IAP-BillingClient", "calling queryPurchasesAsync for INAPPS");
            // Kind 1 records in-app purchases but does not acknowledge them.
            PurchaseQueryListener inAppListener = new PurchaseQueryListener(manager, 1);
            BillingResult inAppResult;
            if (!billingClient.a()) {
                inAppResult = d4.t_2.j;
                ProductParamsList params2 = RegularProductParamsList.EMPTY;
                inAppListener.a(inAppResult, RegularProductParamsList.EMPTY);
            } else if (TextUtils.isEmpty("inapp")) {
                BillingLogger.warn("BillingClient", "Please provide a valid product type.");
                inAppResult = d4.t_2.e;
                ProductParamsList params2 = RegularProductParamsList.EMPTY;
                inAppListener.a(inAppResult, RegularProductParamsList.EMPTY);
            } else if (billingClient.e(new d4.p_2(billingClient, "inapp", inAppListener, 2), 30000L, new androidx.activity.f_2(9, inAppListener), billingClient.c()) == null) {
                inAppResult = billingClient.d();
                ProductParamsList params2 = RegularProductParamsList.EMPTY;
                inAppListener.a(inAppResult, RegularProductParamsList.EMPTY);
            }
            BillingManager manager1 = billingManager;
            manager1.getClass();
            ProductList subscriptionList = new ProductList();
            ProductList inAppList = new ProductList();
            List subscriptionProducts = new ArrayList();
            List inAppProducts = new ArrayList();
            List productIds = manager1.productIds;
            Iterator iterator = productIds.iterator();
            while (iterator.hasNext()) {
                String id = (String) iterator.next();
                String type;
                // An id for which bd.m_2.n1(id, "sub") is true goes to the "subs" list; every
                // other id is treated as "inapp".
                if (bd.m_2.n1(id, "sub")) {
                    type = "subs";
                } else {
                    type = "inapp";
                }
                AppLogger.INSTANCE.debugLazy("IAP-BillingClient", new DescriptionLambda(1, id, type));
                List productList = n6.b_2.u(type, "subs") ? subscriptionProducts : inAppProducts;
                ProductBuilder builder = new ProductBuilder(0);
                builder.productId = id;
                builder.productType = type;
                // type is always "subs" or "inapp" here, so of these checks only the productId one
                // can throw, when productIds contains null.
                if ("first_party".equals(type)) {
                    throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                }
                if (builder.productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (builder.productType == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                productList.add(new Product(builder));
            }
            // Each type is requested only when it has at least one id, in-app first, and both
            // requests use manager1 as the callback; with no ids, neither is sent.
            boolean hasInApp = !inAppProducts.isEmpty();
            d4.a_2 clientRef = manager1.billingClient;
            if (hasInApp) {
                inAppList.setProducts((ArrayList) inAppProducts);
                AppLogger.INSTANCE.info("queryProductDetailsAsync on product " + productIds + " (INAPP)");
                clientRef.b(new ProductList(inAppList), manager1);
            }
            if (!subscriptionProducts.isEmpty()) {
                subscriptionList.setProducts((ArrayList) subscriptionProducts);
                AppLogger.INSTANCE.info("queryProductDetailsAsync on product " + productIds + " (SUBS)");
                clientRef.b(new ProductList(subscriptionList), manager1);
            }
            // post TRUE to the live data; schedule the main-thread dispatch only if none is pending
            b0_2 live = pendingDataState;
            // Reading and replacing f under live.a means only one of several concurrent posts sees
            // b0_2.k and schedules i.b_2.d0().e0(live.j); later posts just overwrite the value.
            Boolean trueValue = Boolean.TRUE;
            boolean shouldPost;
            synchronized (live.a) {
                shouldPost = live.f == b0_2.k;
                live.f = trueValue;
            }
            if (shouldPost) {
                i.b_2.d0().e0(live.j);
            }
        } else {
            // On failure nothing is queried and pendingDataState is not posted.
            AppLogger logger = AppLogger.INSTANCE;
            String debugMessage = result.debugMessage;
            n6.b_2.A(debugMessage, "billingResult.debugMessage");
            logger.error("IAP-BillingClient", debugMessage);
        }
    }
}
