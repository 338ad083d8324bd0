package net.weltanex.monetization.business;

/**
 * A product the app sells: its store id, its icon and its type.
 */
public final class ProductDetails {
    private final String productId;
    private final int iconRes;
    private final ProductType productType;

    public ProductDetails(String productId, int iconRes, ProductType productType) {
        this.productId = productId;
        this.iconRes = iconRes;
        this.productType = productType;
    }

    public final String getProductId() {
        return productId;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final ProductType getProductType() {
        return productType;
    }
}
