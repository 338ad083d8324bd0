/*
 * Process-wide map from product id to ProductDetails, guarded by the class lock, that
 * ProductItemImpl reads to link store SKUs to registered products.
 */
package net.weltanex.monetization.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The products registered at start, by product id.
 */
public final class ProductDetailsRegistry {
    private static final Map<String, ProductDetails> PRODUCTS = new HashMap<>();

    private ProductDetailsRegistry() {
    }

    public static synchronized void register(ProductDetails product) {
        // Registering the same id again replaces the earlier entry.
        PRODUCTS.put(product.getProductId(), product);
    }

    public static synchronized ProductDetails get(String productId) {
        return PRODUCTS.get(productId);
    }

    public static synchronized List<String> getProductIds() {
        // A copy, in no fixed order.
        return new ArrayList<>(PRODUCTS.keySet());
    }
}
