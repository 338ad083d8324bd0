/*
 * Creates a game through GameRepository.createGame as a RemoteSyncUseCase, whose base class
 * receives the resources, both schedulers and the sync manager. The constructor keeps only the
 * repository for itself. execute unpacks the request and hands back the repository's Single
 * untouched, with no mapping, retry or error handling of its own.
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

/**
 * Stores the dealer, the dealing direction and the end value held in an
 * UpdateGameParametersRequest.
 */
public final class CreateGameUseCase extends RemoteSyncUseCase<Result<Game>, UpdateGameParametersRequest> {
    private final GameRepository gameRepository;

    public CreateGameUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread,
                             GameRepository gameRepository,
                             GameSyncManager remoteRoomSynchronisationManager) {
        // Java requires the super call first, so the base class receives the arguments before the
        // null checks below run.
        super(resources, executorThread, uiThread, remoteRoomSynchronisationManager);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        this.gameRepository = gameRepository;
    }

    /**
     * The game id is forwarded with the dealer id, the dealing direction and the end value.
     */
    @Override
    protected Single<Result<Game>> execute(UpdateGameParametersRequest parameter) {
        // A null request fails here with an exception before the repository is reached.
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        return this.gameRepository.createGame(parameter.getId(), parameter.getDealerId(),
                parameter.getDealingDirection(), parameter.getEndValue());
    }
}
