package app.storage;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.repository.BaseRepository;

import net.weltanex.belotescore.data.models.GamesObserver;

/**
 * GamesObserverRepository over the games_observer DAO of the local database. Every call runs when
 * subscribed, on the background scheduler. The DAO is given at construction or set by the graph
 * before first use.
 */
public final class SettingsInjector extends BaseRepository implements GamesObserverRepository {
    private app.stats.GamesObserverRepository gamesObserverDao;

    public SettingsInjector(Scheduler backgroundScheduler) {
        super(backgroundScheduler);
    }

    public SettingsInjector(Scheduler backgroundScheduler, app.stats.GamesObserverRepository gamesObserverDao) {
        super(backgroundScheduler);
        this.gamesObserverDao = gamesObserverDao;
    }

    public final void setGamesObserverDao(app.stats.GamesObserverRepository gamesObserverDao) {
        this.gamesObserverDao = gamesObserverDao;
    }

    @Override
    public Single<GamesObserver> observe(GamesObserver gamesObserver) {
        return fromCallable(() -> gamesObserverDao.upsertObserver(gamesObserver));
    }

    @Override
    public Observable<List<String>> findGamesForPlayers(List<Integer> playerIds) {
        return fromCallable(() -> gamesObserverDao.findRemoteUserIds(playerIds)).toObservable();
    }
}
