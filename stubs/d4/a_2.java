package d4;

import android.os.Handler;
import android.os.Looper;

import billing.products.BillingResult;
import billing.products.ProductList;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

/**
 * Stands in for the billing library's client under its shrunk name (part of the billing stand-in, not rebuilt): the
 * stand-in store is always there and answers at once, but sells nothing: no purchases and no product details (only a
 * test's own call to billing.BillingManager.purchase records a purchase).
 */
public class a_2 {
    /** Whether the client is connected to the store: always. */
    public boolean a() {
        return true;
    }

    /** Connects to the store: the setup ends at once, OK. */
    public void startConnection(Consumer<BillingResult> onSetupFinished) {
        onSetupFinished.accept(t_2.OK);
    }

    /** Asks for the products' details; the store has none, so none come back. */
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
