/*
 * Product kinds a registered product can have; one kind is declared.
 */
package net.weltanex.monetization.business;

public enum ProductType {
    IN_APP_NOT_CONSUMABLE
}
