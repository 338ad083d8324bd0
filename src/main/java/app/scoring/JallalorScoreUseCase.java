/*
 * Loads PlayerStats for one player through the player repository. execute takes the player id,
 * variant and date range from TakerParams and passes them in that order to
 * PlayerRepository.getPlayerStats, returning its Single unchanged. The resources and schedulers go
 * to BaseUseCase, and the repository is the only field kept.
 */
package app.scoring;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;
import app.usecase.BaseUseCase;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.stats.PlayerStats;

import app.repository.PlayerRepository;

public final class JallalorScoreUseCase extends BaseUseCase<PlayerStats, TakerParams> {
    private final PlayerRepository playerRepository;

    public JallalorScoreUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread, PlayerRepository playerRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        this.playerRepository = playerRepository;
    }

    @Override
    protected Single<PlayerStats> execute(TakerParams parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // A null range from TakerParams is forwarded as it is.
        return this.playerRepository.getPlayerStats(parameter.getPlayerId(), parameter.getJallalorType(), parameter.getRange());
    }
}
