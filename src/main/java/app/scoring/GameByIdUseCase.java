/*
 * Loads one game by its id as a reactive use case. The constructor hands the resources and both
 * schedulers to BaseUseCase and keeps only the game repository. execute passes the id from
 * GameIdParams straight to GameRepository.getGameById and returns that Single of Result<Game>
 * unchanged.
 */
package app.scoring;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;
import app.usecase.BaseUseCase;

import app.lazy.Result;

import net.weltanex.belotescore.data.models.Game;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.repository.GameRepository;

public final class GameByIdUseCase extends BaseUseCase<Result<Game>, GameIdParams> {
    private final GameRepository gameRepository;

    public GameByIdUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread, GameRepository gameRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        this.gameRepository = gameRepository;
    }

    @Override
    protected Single<Result<Game>> execute(GameIdParams parameter) {
        // The Kotlin intrinsic check throws at once on a null parameter, before the repository is
        // reached.
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        return this.gameRepository.getGameById(parameter.getId());
    }
}
