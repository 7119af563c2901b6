package billing;

import android.text.TextUtils;

import androidx.lifecycle.b0_2;

import app.actions.DescriptionLambda;
import app.cache2.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * After billing setup succeeds, this queries existing purchases, then product details, and then
 * posts TRUE to pendingDataState.
 */
public final class PurchaseQueryRunner {
    public final BillingManager billingManager;
    public final b0_2 pendingDataState;

    public PurchaseQueryRunner(BillingManager billingManager, b0_2 pendingDataState) {
        this.billingManager = billingManager;
        this.pendingDataState = pendingDataState;
    }

    public final void onBillingResult(d4.d_2 result) {
        n6.b_2.B(result, "billingResult");
        if (result.b == 0) {
            AppLogger.INSTANCE.debug("IAP-BillingClient", "Billing response OK");
            BillingManager manager = billingManager;
            d4.a_2 billingClient = manager.billingClient;
            // A client that is not ready is only logged here. The queries below still run, and
            // each reports its failure through its listener.
            if (!billingClient.a()) {
                AppLogger.INSTANCE.error("IAP-BillingClient", "queryPurchases: BillingClient is not ready");
            }
            AppLogger.INSTANCE.debug("IAP-BillingClient", "calling queryPurchasesAsync for SUBS");
            PurchaseQueryListener subscriptionsListener = new PurchaseQueryListener(manager, 0);
            d4.d_2 billingResult;
            j5.o_2 params;
            // Failures are passed straight to the listener, so its non-OK branch logs them the
            // same way as an asynchronous failure would be logged.
            if (!billingClient.a()) {
                billingResult = d4.t_2.j;
                params = j5.q_2.y;
                subscriptionsListener.a(billingResult, j5.b_2.B);
            } else if (TextUtils.isEmpty("subs")) {
                j5.i_2.f("BillingClient", "Please provide a valid product type.");
                billingResult = d4.t_2.e;
                params = j5.q_2.y;
                subscriptionsListener.a(billingResult, j5.b_2.B);
            } else if (billingClient.e(new d4.p_2(billingClient, "subs", subscriptionsListener, 2), 30000L, new androidx.activity.f_2(9, subscriptionsListener), billingClient.c()) == null) {
                billingResult = billingClient.d();
                params = j5.q_2.y;
                subscriptionsListener.a(billingResult, j5.b_2.B);
            }
            AppLogger.INSTANCE.debug("IAP-BillingClient", "calling queryPurchasesAsync for INAPPS");
            // The in-app listener is kind 1: it records purchases without acknowledging them. Only
            // the subscription listener acknowledges.
            PurchaseQueryListener inAppListener = new PurchaseQueryListener(manager, 1);
            d4.d_2 inAppResult;
            if (!billingClient.a()) {
                inAppResult = d4.t_2.j;
                j5.o_2 params2 = j5.q_2.y;
                inAppListener.a(inAppResult, j5.b_2.B);
            } else if (TextUtils.isEmpty("inapp")) {
                j5.i_2.f("BillingClient", "Please provide a valid product type.");
                inAppResult = d4.t_2.e;
                j5.o_2 params2 = j5.q_2.y;
                inAppListener.a(inAppResult, j5.b_2.B);
            } else if (billingClient.e(new d4.p_2(billingClient, "inapp", inAppListener, 2), 30000L, new androidx.activity.f_2(9, inAppListener), billingClient.c()) == null) {
                inAppResult = billingClient.d();
                j5.o_2 params2 = j5.q_2.y;
                inAppListener.a(inAppResult, j5.b_2.B);
            }
            BillingManager manager1 = billingManager;
            manager1.getClass();
            d4.m_2 subscriptionList = new d4.m_2();
            d4.m_2 inAppList = new d4.m_2();
            List subscriptionProducts = new ArrayList();
            List inAppProducts = new ArrayList();
            List productIds = manager1.productIds;
            Iterator iterator = productIds.iterator();
            while (iterator.hasNext()) {
                String id = (String) iterator.next();
                String type;
                // Ids matched by bd.m_2.n1 against "sub" are queried as subscriptions; all other
                // ids are queried as in-app products.
                if (bd.m_2.n1(id, "sub")) {
                    type = "subs";
                } else {
                    type = "inapp";
                }
                AppLogger.INSTANCE.debugLazy("IAP-BillingClient", new DescriptionLambda(1, id, type));
                List productList = n6.b_2.u(type, "subs") ? subscriptionProducts : inAppProducts;
                d4.n_2 builder = new d4.n_2(0);
                builder.a = id;
                builder.b = type;
                if ("first_party".equals(type)) {
                    throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                }
                // A null id in productIds throws IllegalArgumentException, which stops the loop
                // before any product-details request is sent.
                if (builder.a == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (builder.b == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                productList.add(new d4.o_2(builder));
            }
            boolean hasInApp = !inAppProducts.isEmpty();
            d4.a_2 clientRef = manager1.billingClient;
            // A separate details request is sent for each product type, and a type with no
            // products is skipped.
            if (hasInApp) {
                inAppList.a(inAppProducts);
                AppLogger.INSTANCE.info("queryProductDetailsAsync on product " + productIds + " (INAPP)");
                clientRef.b(new d4.m_2(inAppList), manager1);
            }
            if (!subscriptionProducts.isEmpty()) {
                subscriptionList.a(subscriptionProducts);
                AppLogger.INSTANCE.info("queryProductDetailsAsync on product " + productIds + " (SUBS)");
                clientRef.b(new d4.m_2(subscriptionList), manager1);
            }
            // post TRUE to the live data; schedule the main-thread dispatch only if none is pending
            b0_2 live = pendingDataState;
            Boolean trueValue = Boolean.TRUE;
            boolean shouldPost;
            // Only the caller that finds live.f equal to b0_2.k schedules live.j. A later post
            // made before that dispatch runs only replaces live.f.
            synchronized (live.a) {
                shouldPost = live.f == b0_2.k;
                live.f = trueValue;
            }
            if (shouldPost) {
                i.b_2.d0().e0(live.j);
            }
        } else {
            AppLogger logger = AppLogger.INSTANCE;
            String debugMessage = result.c;
            n6.b_2.A(debugMessage, "billingResult.debugMessage");
            logger.error("IAP-BillingClient", debugMessage);
        }
    }
}
