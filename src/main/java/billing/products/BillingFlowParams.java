/*
 * Plain holder of purchase-flow settings that ProductDetailsBuilder.build fills in: validated
 * product parameters, a package-name flag and a result.
 */
package billing.products;

import internal.ProductParamsList;
import java.util.ArrayList;

public final class BillingFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String obfuscatedId;
    public BillingResult billingResult;
    public ProductParamsList productDetailsParams;
    public ArrayList productDetailsList;
    public boolean offerTokenRequired;
}
