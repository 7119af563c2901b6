package d4;

import billing.products.BillingResult;

import java.util.List;

/** Stands in for the billing library's purchases listener under its shrunk name (part of the billing stand-in): a query's result and the purchases it found. */
public interface k_2 {
    void a(BillingResult result, List purchases);
}
