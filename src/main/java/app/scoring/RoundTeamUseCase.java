/*
 * Fetches RoundTeamStats through the player repository. execute unpacks RoundParams and passes the
 * player id, the isPartner flag, the variant and the optional date range, in that order, to
 * PlayerRepository.getRoundTeamStats. It returns that Single unchanged. The constructor hands the
 * resources and schedulers to BaseUseCase and keeps only the repository.
 */
package app.scoring;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;
import app.usecase.BaseUseCase;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.repository.PlayerRepository;
import app.repository.RoundTeamStats;

/**
 * Loads team round statistics for a player, partner flag and variant from the player repository.
 */
public final class RoundTeamUseCase extends BaseUseCase<RoundTeamStats, RoundParams> {
    private final PlayerRepository playerRepository;

    public RoundTeamUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread, PlayerRepository playerRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        this.playerRepository = playerRepository;
    }

    @Override
    protected Single<RoundTeamStats> execute(RoundParams parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // A null range from RoundParams is forwarded as it is.
        return this.playerRepository.getRoundTeamStats(parameter.getPlayerId(), parameter.isPartner(), parameter.getJallalorType(), parameter.getRange());
    }
}
