/*
 * Holds one product's details and offer token, copied and cast from the constructor argument; a
 * field of another type throws ClassCastException.
 */
package billing.products;

import com.google.android.gms.internal.measurement.h3;

public final class ProductDetailsParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductDetailsParams(h3 productDetailsParamsBuilder) {
        this.productDetails = (ProductDetails) productDetailsParamsBuilder.y;
        this.offerToken = (String) productDetailsParamsBuilder.z;
    }
}
