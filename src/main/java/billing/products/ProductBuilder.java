/*
 * Mutable id and type fields, set directly, then passed to Product.
 */
package billing.products;

public final class ProductBuilder {

    public String productId;
    public String productType;

    public ProductBuilder(int i) {
    }
}
