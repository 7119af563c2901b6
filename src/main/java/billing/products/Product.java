/*
 * Immutable product id and type, copied from a ProductBuilder at construction.
 */
package billing.products;

public final class Product {

    public final String productId;
    public final String productType;

    public Product(ProductBuilder builder) {
        this.productId = builder.productId;
        this.productType = builder.productType;
    }
}
