/*
 * Loads taker statistics for one player. execute reads the player id, variant and optional date
 * range from JallalorParams. It passes them to PlayerRepository.getTakerStats and returns its
 * Single of SqlPlayerStatsRepository.TakerStats unchanged. The resources and both schedulers go to
 * BaseUseCase, and the player repository is the only state kept.
 */
package app.scoring;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;
import app.usecase.BaseUseCase;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.stats.SqlPlayerStatsRepository;

import app.repository.PlayerRepository;

public final class PlayerStatsUseCase extends BaseUseCase<SqlPlayerStatsRepository.TakerStats, JallalorParams> {
    private final PlayerRepository playerRepository;

    public PlayerStatsUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread, PlayerRepository playerRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        this.playerRepository = playerRepository;
    }

    @Override
    protected Single<SqlPlayerStatsRepository.TakerStats> execute(JallalorParams parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // The arguments go in the order id, variant, range, and a null range is passed through as
        // it is.
        return this.playerRepository.getTakerStats(parameter.getPlayerId(), parameter.getJallalorType(), parameter.getRange());
    }
}
