/*
 * Searches players through PlayerRepository.fetchPlayers as a BaseUseCase without remote sync,
 * taking the name and the exclusion list from PlayerExclusionParams. The constructor hands
 * resources and both schedulers to the base class, and execute does no filtering itself.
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

public final class FetchPlayersUseCase extends BaseUseCase<List<Player>, PlayerExclusionParams> {

    private final PlayerRepository playerRepository;

    public FetchPlayersUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread,
                               PlayerRepository playerRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        this.playerRepository = playerRepository;
    }

    @Override
    protected Single<List<Player>> execute(PlayerExclusionParams parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // Both values are passed as the params object returns them, name first, and the
        // repository's Single is returned as is.
        return this.playerRepository.fetchPlayers(parameter.getPlayerName(), parameter.getPlayersToExclude());
    }
}
