package app.status;

/**
 * Why a round cannot be validated yet; the message is a string resource shown on the validate
 * button.
 */
public final class RoundStatus {
    private final int message;

    public RoundStatus(int message) {
        this.message = message;
    }

    public final int getMessage() {
        return this.message;
    }
}
