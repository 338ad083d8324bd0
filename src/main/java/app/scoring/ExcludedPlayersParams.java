/*
 * Holds a non-null array of players to exclude. The same array reference is stored and returned,
 * so later edits by the caller show through.
 */
package app.scoring;

import kotlin.jvm.internal.Intrinsics;

public final class ExcludedPlayersParams {
    private final String[] excludedPlayers;

    public ExcludedPlayersParams(String[] playersToExclude) {
        Intrinsics.checkNotNullParameter(playersToExclude, "playersToExclude");
        this.excludedPlayers = playersToExclude;
    }

    public final String[] getExcludedPlayers() {
        return this.excludedPlayers;
    }
}
