/*
 * Lists players through PlayerRepository.fetchAvailablePlayers as a plain BaseUseCase without
 * remote sync. The constructor passes resources and the two schedulers to the base class and keeps
 * the repository. execute only unwraps the array from ExcludedPlayersParams.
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

public final class FetchAvailablePlayersUseCase extends BaseUseCase<List<Player>, ExcludedPlayersParams> {

    private final PlayerRepository playerRepository;

    public FetchAvailablePlayersUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread,
                                        PlayerRepository playerRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        this.playerRepository = playerRepository;
    }

    @Override
    protected Single<List<Player>> execute(ExcludedPlayersParams parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // The array is passed as the same reference, not a copy, and the repository's Single is
        // returned unchanged.
        return this.playerRepository.fetchAvailablePlayers(parameter.getExcludedPlayers());
    }
}
