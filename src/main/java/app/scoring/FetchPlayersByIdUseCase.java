/*
 * Fetches a list of players for an int id through PlayerRepository.fetchPlayersById. Because it
 * extends the raw BaseUseCase, it overrides the untyped execute, which converts the argument and
 * calls the typed overload.
 */
package app.scoring;

import android.content.res.Resources;

import java.util.List;

import net.weltanex.belotescore.data.models.Player;

import kotlin.jvm.internal.Intrinsics;

import app.usecase.BaseUseCase;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.repository.PlayerRepository;

public final class FetchPlayersByIdUseCase extends BaseUseCase {
    private final PlayerRepository playerRepository;

    public FetchPlayersByIdUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread,
                                   PlayerRepository playerRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        this.playerRepository = playerRepository;
    }

    @Override
    public Single execute(Object o) {
        // The argument must be a Number. It is narrowed with intValue, so an Integer 12 and a Long
        // 12L both reach the repository as 12.
        return execute(((Number) o).intValue());
    }

    protected Single<List<Player>> execute(int gameId) {
        return this.playerRepository.fetchPlayersById(gameId);
    }
}
