/*
 * Loads the list of games for an int argument named round. The class extends the raw BaseUseCase
 * type, so execute takes Object and returns a raw Single. It casts the argument to Number and
 * hands its int value to createGamesList, which returns GameRepository.getGamesList as a Single of
 * Result list.
 */
package app.scoring;

import android.content.res.Resources;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.usecase.BaseUseCase;

import app.lazy.Result;

import net.weltanex.belotescore.data.models.Game;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.repository.GameRepository;

public final class GamesListUseCase extends BaseUseCase {
    private final GameRepository gameRepository;

    public GamesListUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread, GameRepository gameRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        this.gameRepository = gameRepository;
    }

    @Override
    public Single execute(Object number) {
        // A non-Number argument throws ClassCastException here. A null one throws
        // NullPointerException when intValue is called on it.
        return createGamesList(((Number) number).intValue());
    }

    protected Single<Result<List<Game>>> createGamesList(int round) {
        return this.gameRepository.getGamesList(round);
    }
}
