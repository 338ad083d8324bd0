package app.storage;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import net.weltanex.belotescore.data.models.GamesObserver;

/**
 * The followers registered on this device, as reactive calls over the games_observer table.
 */
public interface GamesObserverRepository {
    /**
     * Registers the observer, or updates the stored one of the same remote user.
     */
    Single<GamesObserver> observe(GamesObserver gamesObserver);

    /**
     * Emits the remote user ids that follow any of these players or every player.
     */
    Observable<List<String>> findGamesForPlayers(List<Integer> playerIds);
}
