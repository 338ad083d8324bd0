// Stand-in for com.android.billingclient.api.SkuDetails (Play Billing; no store here, so the app's
// billing goes to this stand-in, which answers unpaid): a product as the stand-in describes it: its SKU, also as title, no description, and no price ("-"), since there is no store to ask.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return sku;
    }

    public String getDescription() {
        return "";
    }

    public String getPrice() {
        return "-";
    }
}
