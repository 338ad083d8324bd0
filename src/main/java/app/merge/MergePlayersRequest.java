/*
 * An immutable pair of players for a merge, both checked non-null at construction; GameDataSource
 * reads the master and slave and hands them to the repository in that order.
 */
package app.merge;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.models.Player;

/**
 * The player that is kept (master) and the player merged into it (slave).
 */
public final class MergePlayersRequest {
    private final Player masterPlayer;
    private final Player slavePlayer;

    /**
     * The argument order matters: swapping the two players reverses which one is kept.
     */
    public MergePlayersRequest(Player masterPlayer, Player slavePlayer) {
        Intrinsics.checkNotNullParameter(masterPlayer, "masterPlayer");
        Intrinsics.checkNotNullParameter(slavePlayer, "slavePlayer");
        this.masterPlayer = masterPlayer;
        this.slavePlayer = slavePlayer;
    }

    public final Player getMasterPlayer() {
        return this.masterPlayer;
    }

    public final Player getSlavePlayer() {
        return this.slavePlayer;
    }
}
