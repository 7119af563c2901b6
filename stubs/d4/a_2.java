package d4;

import android.os.Handler;
import android.os.Looper;

import billing.products.BillingResult;
import billing.products.ProductList;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stands in for the billing library's client under its shrunk name (part of the billing stand-in, not rebuilt):
 * the store's service can't be reached, so it never becomes ready, and nothing is ever bought through it (only a
 * test's own call to billing.BillingManager.purchase records a purchase).
 */
public class a_2 {
    /** Whether the client is connected to the store: never. */
    public boolean a() {
        return false;
    }

    /** Asks for the products' details; no store answers, so none come back. */
    public void b(ProductList params, Object listener) {
    }

    /** The handler that answers are posted on. */
    public Handler c() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result of a query that could not be started. */
    public BillingResult d() {
        return t_2.j;
    }

    /** Runs a query task on the handler; the stand-in answers at once, so the timeout never comes. */
    public Future e(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask future = new FutureTask(task);
        handler.post(future);
        return future;
    }
}
