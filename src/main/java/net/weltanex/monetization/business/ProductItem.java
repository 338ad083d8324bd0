package net.weltanex.monetization.business;

/**
 * A product as the store describes it (SKU details).
 */
public interface ProductItem {
    String getSku();

    Object getSkuDetails();

    String getPrice();

    String getTitle();

    String getDescription();

    String getButtonLabel();

    ProductDetails getProductDetails();

    ProductType getProductType();
}
