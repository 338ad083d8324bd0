/*
 * Holds a points total and a details string, both set once by the constructor and read only
 * through getters.
 */
package app.game;

public final class ScoreResult {
    private final int points;
    private final String details;

    public ScoreResult(int points, String details) {
        this.points = points;
        this.details = details;
    }

    public final int getPoints() {
        return this.points;
    }

    public final String getDetails() {
        return this.details;
    }
}
