package net.weltanex.monetization.business;

/**
 * A view that shows whether the store can be used.
 */
public interface AvailabilityView {
    void setAvailability(AvailabilityState state, String message);

    final class Companion {
        private Companion() {
        }

        /**
         * Bit 2 of mask leaves the message out.
         */
        public static void setAvailability(AvailabilityView view, AvailabilityState state, String message, int mask, Object marker) {
            view.setAvailability(state, (mask & 2) != 0 ? null : message);
        }
    }
}
