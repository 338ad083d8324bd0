/*
 * Immutable store product built from SKU details. The price doubles as the button label, and the
 * registered product and its type are looked up by SKU in ProductDetailsRegistry on each call, so
 * they reflect registrations made after construction.
 */
package net.weltanex.monetization.business;

import com.android.billingclient.api.SkuDetails;

public final class ProductItemImpl implements ProductItem {
    private final String sku;
    private final SkuDetails skuDetails;
    private final String price;
    private final String title;
    private final String description;

    public ProductItemImpl(String sku, SkuDetails skuDetails, String price, String title, String description) {
        this.sku = sku;
        this.skuDetails = skuDetails;
        this.price = price;
        this.title = title;
        this.description = description;
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * The purchase button shows the price.
     */
    @Override
    public String getButtonLabel() {
        return price;
    }

    /**
     * The registered product with this SKU, or null when none was registered.
     */
    @Override
    public ProductDetails getProductDetails() {
        // The SKU must equal the product id given to ProductDetailsRegistry.register for this
        // lookup to find anything.
        return ProductDetailsRegistry.get(sku);
    }

    @Override
    public ProductType getProductType() {
        ProductDetails product = getProductDetails();
        // Null passes through here too, so callers must handle a missing type.
        return product != null ? product.getProductType() : null;
    }
}
