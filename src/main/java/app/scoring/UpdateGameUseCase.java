/*
 * Updates a stored game through GameRepository.updateGame as a RemoteSyncUseCase, handing the
 * resources, schedulers and sync manager to the base class. The constructor keeps just the
 * repository. execute unpacks the request and returns the repository's Single with no mapping of
 * its own, so any error it emits reaches the caller unchanged.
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
 * Stores both teams' scores and the finished flag of a game.
 */
public final class UpdateGameUseCase extends RemoteSyncUseCase<Result<Game>, UpdateGameEndStatusRequest> {
    private final GameRepository gameRepository;

    public UpdateGameUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread,
                             GameRepository gameRepository,
                             GameSyncManager remoteRoomSynchronisationManager) {
        // Java requires the super call first, so the base class receives the arguments before
        // these null checks run.
        super(resources, executorThread, uiThread, remoteRoomSynchronisationManager);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        this.gameRepository = gameRepository;
    }

    /**
     * The game id is forwarded together with the two scores and the finished flag, in the
     * repository's order.
     */
    @Override
    protected Single<Result<Game>> execute(UpdateGameEndStatusRequest parameter) {
        // A null request throws here, before any repository call is made.
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        return this.gameRepository.updateGame(parameter.getId(), parameter.getScore0(),
                parameter.getScore1(), parameter.getFinished());
    }
}
