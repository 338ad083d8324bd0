package net.weltanex.monetization.business;

/**
 * Kind of store product a query or a purchase flow is for.
 */
public enum InAppType {
    IN_APP
}
