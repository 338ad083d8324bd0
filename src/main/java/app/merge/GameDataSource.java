/*
 * Runs a player merge as a use case. The base class gets the resources and the executor and UI
 * schedulers, and execute takes a MergePlayersRequest and returns the repository's merge Single
 * for its master and slave, in that order. Which thread does the work is left to BaseUseCase and
 * the repository.
 */
package app.merge;

import android.content.res.Resources;

import net.weltanex.belotescore.data.models.Player;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.usecase.BaseUseCase;

import app.repository.PlayerRepository;

/**
 * Merges two players: the slave's games and rounds move to the master, which the use case emits.
 */
public final class GameDataSource extends BaseUseCase<Player, MergePlayersRequest> {

    private final PlayerRepository playerRepository;

    public GameDataSource(Resources resources, Scheduler executorThread, Scheduler uiThread,
                          PlayerRepository playerRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        this.playerRepository = playerRepository;
    }

    @Override
    protected Single<Player> execute(MergePlayersRequest parameter) {
        // This only builds the Single; with PlayerLoaderInjector as the repository, the merge
        // itself runs only once the Single is subscribed.
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        return this.playerRepository.mergePlayers(parameter.getMasterPlayer(), parameter.getSlavePlayer());
    }
}
