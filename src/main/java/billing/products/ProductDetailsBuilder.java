/*
 * Collects product detail parameters and turns them into BillingFlowParams after checking them.
 * The constructor stores an enabled SubscriptionUpdateParamsBuilder in config, which build() later
 * casts back and builds into the flow's BillingResult, so config must keep that type. Callers set
 * products before build(), which rejects an empty or null list, null items, mixed product types
 * and mixed package names, with exceptions for play_pass_subs items. A static helper formats and
 * throws not-null errors chosen by index.
 */
package billing.products;

import internal.ProductParamsList;
import internal.RegularProductParamsList;
import java.util.ArrayList;
import java.util.List;
import update.SubscriptionUpdateParamsBuilder;

public final class ProductDetailsBuilder {
    public List products;
    public Object config;

    public ProductDetailsBuilder(int ignored) {
        SubscriptionUpdateParamsBuilder updateParamsBuilder = new SubscriptionUpdateParamsBuilder(0);
        updateParamsBuilder.enabled = true;
        this.config = updateParamsBuilder;
    }

    /**
     * Indices 4 to 7 use the two-argument return-value message and throw IllegalStateException;
     * any other index uses the three-argument parameter message, with "<init>" as the method name,
     * and throws IllegalArgumentException.
     */
    public static void $throwNullPointerMessage(int index) {
        Object[] args;
        String message;
        message = index != 4 && index != 5 && index != 6 && index != 7
                ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        if (index != 4 && index != 5 && index != 6 && index != 7) {
            args = new Object[3];
        } else {
            args = new Object[2];
        }
        // First slot: a parameter name for indices 1 to 3 and for any index outside 1 to 7, or the
        // class name for 4 to 7.
        switch (index) {
            case 1:
                args[0] = "valueParameters";
                break;
            case 2:
                args[0] = "typeParameters";
                break;
            case 3:
                args[0] = "signatureErrors";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator$PropagatedSignature";
                break;
            default:
                args[0] = "returnType";
                break;
        }
        // Second slot: the getter name for 4 to 7, otherwise the class name.
        switch (index) {
            case 4:
                args[1] = "getReturnType";
                break;
            case 5:
                args[1] = "getValueParameters";
                break;
            case 6:
                args[1] = "getTypeParameters";
                break;
            case 7:
                args[1] = "getErrors";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator$PropagatedSignature";
                break;
        }
        if (index != 4 && index != 5 && index != 6 && index != 7) {
            args[2] = "<init>";
        }
        message = String.format(message, args);
        if (index != 4 && index != 5 && index != 6 && index != 7) {
            throw new IllegalArgumentException(message);
        }
        throw new IllegalStateException(message);
    }

    public final BillingFlowParams build() {
        List products = this.products;
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        // The first item is the reference for both the type check and the package-name check
        // below.
        ProductDetailsParams samePackageProductsDetailsParamsList = (ProductDetailsParams) this.products.get(0);
        for (int i = 0; i < this.products.size(); i++) {
            ProductDetailsParams productDetailsParams = (ProductDetailsParams) this.products.get(i);
            if (productDetailsParams == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            // Later items must match the first item's type unless they are play_pass_subs; e.g.
            // [subs, play_pass_subs] passes but [play_pass_subs, subs] throws, since the first
            // item gets no exemption.
            if (i != 0) {
                String productType = productDetailsParams.productDetails.productType;
                if (!productType.equals(samePackageProductsDetailsParamsList.productDetails.productType)) {
                    if (!productDetailsParams.productDetails.productType.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
            }
        }
        // optString returns an empty string when packageName is missing, so items without the key
        // match each other.
        String packageName = samePackageProductsDetailsParamsList.productDetails.json.optString("packageName");
        List samePackageProductsDetailsParamsList2 = this.products;
        for (int i2 = 0; i2 < samePackageProductsDetailsParamsList2.size(); i2++) {
            ProductDetailsParams productDetailsParams2 = (ProductDetailsParams) samePackageProductsDetailsParamsList2.get(i2);
            // The package check is skipped for every item when the first item is play_pass_subs,
            // and otherwise skipped for each play_pass_subs item.
            if (!samePackageProductsDetailsParamsList.productDetails.productType.equals("play_pass_subs")) {
                if (!productDetailsParams2.productDetails.productType.equals("play_pass_subs")) {
                    if (!packageName.equals(productDetailsParams2.productDetails.json.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
            }
        }
        BillingFlowParams flowParams = new BillingFlowParams();
        // True only when the first item's JSON has a non-empty packageName.
        flowParams.hasPackageName = this.products != null && !((ProductDetailsParams) this.products.get(0)).productDetails.json.optString("packageName").isEmpty();
        flowParams.accountId = null;
        flowParams.obfuscatedId = null;
        // Casts config back to the builder set in the constructor.
        flowParams.billingResult = ((SubscriptionUpdateParamsBuilder) this.config).build();
        flowParams.productDetailsList = new ArrayList();
        flowParams.offerTokenRequired = false;
        // The validated list is copied with ProductParamsList.copyOf.
        flowParams.productDetailsParams = this.products != null ? ProductParamsList.copyOf(this.products) : RegularProductParamsList.EMPTY;
        return flowParams;
    }
}
