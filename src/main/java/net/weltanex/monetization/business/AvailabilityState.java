/*
 * The two states an AvailabilityView shows: store usable or not.
 */
package net.weltanex.monetization.business;

public enum AvailabilityState {
    AVAILABLE,
    NOT_AVAILABLE
}
