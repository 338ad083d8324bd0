/*
 * Immutable round points for two teams plus a bonus, with a name that can be changed later; the
 * total is summed once in the constructor.
 */
package app.scoring2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoundScore {
    private final int bonus;
    private final int position;
    private final int teamOneScore;
    private final int teamTwoScore;
    private final int total;
    private String name;

    /**
     * Mask 31 sets all five default bits, giving position -1, an empty name, zero for both scores
     * and the bonus, and so a total of 0.
     */
    public RoundScore() {
        this(0, null, 0, 0, 0,
                31, null);
    }

    public RoundScore(int position, String name, int teamOneScore, int teamTwoScore,
                      int bonus) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.position = position;
        this.name = name;
        this.teamOneScore = teamOneScore;
        this.teamTwoScore = teamTwoScore;
        this.bonus = bonus;
        // The scores are final, so the total stays correct; for 80, 82 and a bonus of 10 it is
        // 172.
        this.total = teamOneScore + teamTwoScore + bonus;
    }

    public RoundScore(int position, String name, int teamOneScore, int teamTwoScore,
                      int bonus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit of mask replaces its argument with a default: 1 position, 2 name, 4 and 8
        // the team scores, 16 the bonus. Cleared bits keep the passed value.
        this((mask & 1) != 0 ? -1 : position, (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? 0 : teamOneScore, (mask & 8) != 0 ? 0 : teamTwoScore,
                (mask & 16) != 0 ? 0 : bonus);
    }

    public final int getBonus() {
        return this.bonus;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getTeamTwoScore() {
        return this.teamTwoScore;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int getTeamOneScore() {
        return this.teamOneScore;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
