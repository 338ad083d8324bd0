/*
 * Fetches a player's GameRoundCounts through PlayerRepository.getPlayerStats. The class extends
 * the raw BaseUseCase, so the untyped execute override converts its argument and delegates to the
 * typed int overload.
 */
package app.scoring;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import app.usecase.BaseUseCase;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.repository.PlayerRepository;
import app.stats.GameRoundCounts;

public final class FetchPlayerStatsUseCase extends BaseUseCase {

    private final PlayerRepository playerRepository;

    public FetchPlayerStatsUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread,
                                   PlayerRepository playerRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        this.playerRepository = playerRepository;
    }

    @Override // app.usecase.BaseUseCase
    public Single execute(Object o) {
        // Any Number is accepted and narrowed with intValue, so 7L becomes 7. A null argument or a
        // non-Number fails with an exception here.
        return execute(((Number) o).intValue());
    }

    protected Single<GameRoundCounts> execute(int playerId) {
        return this.playerRepository.getPlayerStats(playerId);
    }
}
