/*
 * Holds a player name and an array of names to exclude, and both are checked for null on
 * construction. The array is stored and returned by reference, so later changes the caller makes
 * to it are visible through getPlayersToExclude.
 */
package app.scoring;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerExclusionParams {
    private final String playerName;
    private final String[] playersToExclude;

    public PlayerExclusionParams(String playerName, String[] playersToExclude) {
        Intrinsics.checkNotNullParameter(playerName, "playerName");
        Intrinsics.checkNotNullParameter(playersToExclude, "playersToExclude");
        this.playerName = playerName;
        this.playersToExclude = playersToExclude;
    }

    public final String getPlayerName() {
        return this.playerName;
    }

    public final String[] getPlayersToExclude() {
        return this.playersToExclude;
    }
}
