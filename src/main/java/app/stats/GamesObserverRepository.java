package app.stats;

import java.util.List;

import net.weltanex.belotescore.data.models.GamesObserver;

public interface GamesObserverRepository extends BaseDao2<GamesObserver, Long> {

    /**
     * Get the remote user ids of the games observers registered to listen to these players
     * or to every player.
     * @param playerIds The ids of the game players.
     * @return The remote user ids of those observers.
     */
    List<String> findRemoteUserIds(List<? extends Number> playerIds);


    /**
     * Create the games observer, or update the stored one with the same remote user id.
     * @param gamesObserver The games observer to create/update.
     * @return The given games observer.
     */
    GamesObserver upsertObserver(GamesObserver gamesObserver);
}
