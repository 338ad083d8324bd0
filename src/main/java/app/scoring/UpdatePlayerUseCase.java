/*
 * Updates a player through PlayerRepository.updatePlayer as a BaseUseCase, refusing a blank name
 * before the repository is reached. A rejected player yields an error Single rather than a thrown
 * exception, so subscribers receive it through onError like a repository failure.
 */
package app.scoring;

import android.content.res.Resources;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Player;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.usecase.BaseUseCase;

import kotlin.text.StringsKt;

import app.repository.PlayerRepository;

public final class UpdatePlayerUseCase extends BaseUseCase<Player, Player> {

    private final PlayerRepository playerRepository;

    public UpdatePlayerUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread,
                               PlayerRepository playerRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        this.playerRepository = playerRepository;
    }

    @Override
    protected Single<Player> execute(Player parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // Blank means empty or only whitespace, so a name of three spaces is refused while any
        // visible character passes.
        if (!StringsKt.isBlank(String.valueOf(parameter.getPlayerName()))) {
            return this.playerRepository.updatePlayer(parameter);
        }
        // The message comes from the player_cannot_be_updated resource and is read when execute
        // runs, not at subscription.
        Single<Player> error = Single.error(
                new Exception(getResources().getString(R.string.player_cannot_be_updated)));
        Intrinsics.checkNotNullExpressionValue(error, "{\n                Single…_updated)))\n            }");
        return error;
    }
}
