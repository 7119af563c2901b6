package billing.products;

import internal.ProductParamsList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ProductList {

    public ProductParamsList products;

    public ProductList() {
    }

    /**
     * Shares the source's list reference rather than copying it.
     */
    public ProductList(ProductList source) {
        this.products = source.products;
    }

    /**
     * Sets the {@link Product} objects in the product list.
     *
     * @throws IllegalArgumentException if the product list is empty or the product items do not
     *     share the same product type ("play_pass_subs" items are not compared).
     */
    public final void setProducts(ArrayList products) {
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // A set collapses repeated types, so only distinct non-"play_pass_subs" types are counted.
        // For example, "inapp" plus "subs" gives 2 and is rejected.
        Set<String> productTypes = new HashSet<>();
        Iterator it = products.iterator();
        while (it.hasNext()) {
            Product product = (Product) it.next();
            if (!("play_pass_subs".equals(product.productType))) {
                productTypes.add(product.productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        this.products = ProductParamsList.copyOf(products);
    }
}
