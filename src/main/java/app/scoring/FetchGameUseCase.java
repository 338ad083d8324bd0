/*
 * Loads one game through GameRepository.fetchGame as a RemoteSyncUseCase, so the base class also
 * receives the sync manager alongside the resources and schedulers. execute reads both values out
 * of GameParams2 and returns the repository's Single without transforming it.
 */
package app.scoring;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import app.lazy.Result;

import app.usecase.RemoteSyncUseCase;

import app.jallalor.GameSyncManager;

import net.weltanex.belotescore.data.models.Game;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.repository.GameRepository;

public final class FetchGameUseCase extends RemoteSyncUseCase<Result<Game>, GameParams2> {

    private final GameRepository gameRepository;

    public FetchGameUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread,
                            GameRepository gameRepository,
                            GameSyncManager remoteRoomSynchronisationManager) {
        super(resources, executorThread, uiThread, remoteRoomSynchronisationManager);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        this.gameRepository = gameRepository;
    }

    @Override
    protected Single<Result<Game>> execute(GameParams2 parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // The repository gets both the request key from getId, which may be null, and the int game
        // id, in that order.
        return this.gameRepository.fetchGame(parameter.getId(), parameter.getGameId());
    }
}
