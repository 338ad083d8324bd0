/*
 * Fetches round statistics through the player repository. execute reads the value, the jallalor
 * type and the range from JallalorTypeData and passes them in that order to
 * PlayerRepository.getRoundStats, returning its Single list unchanged. The constructor hands the
 * resources and both schedulers to BaseUseCase and null-checks them. The repository is the only
 * state this class keeps.
 */
package app.scoring;

import android.content.res.Resources;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.usecase.BaseUseCase;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.stats.RoundStats;

import app.repository.PlayerRepository;

/**
 * Loads round statistics for a value and jallalor type taken from JallalorTypeData. The query itself
 * belongs to the player repository.
 */
public final class GamePlayersUseCase extends BaseUseCase<List<? extends RoundStats>, JallalorTypeData> {
    private final PlayerRepository playerRepository;

    public GamePlayersUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread, PlayerRepository playerRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        this.playerRepository = playerRepository;
    }

    @Override
    protected Single<List<? extends RoundStats>> execute(JallalorTypeData parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // The range travels with the value and type exactly as JallalorTypeData holds it. Any null
        // handling is left to the repository.
        return this.playerRepository.getRoundStats(parameter.getValue(), parameter.getJallalorType(), parameter.getRange());
    }
}
