package net.weltanex.monetization.business;

/**
 * A purchase whose signature was checked.
 */
public interface PurchaseItem {
    String getPurchaseToken();

    boolean isAcknowledged();
}
