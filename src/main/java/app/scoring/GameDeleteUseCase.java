/*
 * Deletes one game by id. The constructor hands the resources and schedulers to BaseUseCase and
 * keeps the game repository. execute converts the Number parameter to an int and returns the
 * repository's deleteById Single of Integer as it is.
 */
package app.scoring;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;
import app.usecase.BaseUseCase;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.repository.GameRepository;

public final class GameDeleteUseCase extends BaseUseCase<Integer, Number> {
    private final GameRepository gameRepository;

    public GameDeleteUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread, GameRepository gameRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        this.gameRepository = gameRepository;
    }

    @Override
    protected Single<Integer> execute(Number parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // Any Number subtype is accepted. intValue narrows it, so a Double 3.7 becomes the id 3
        // and a Long keeps only its low 32 bits.
        return this.gameRepository.deleteById(parameter.intValue());
    }
}
