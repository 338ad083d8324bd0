/*
 * Saves a round together with its per-player rows as a RemoteSyncUseCase. execute first sets each
 * row's contract role from the player's seat in the round's game and the taker's seat. It then
 * saves every row, waits for all of them and only then saves the round itself. The value emitted
 * is the saved round from saveRound.
 */
package app.scoring;

import android.content.res.Resources;

import java.util.Collections;
import java.util.List;

import app.jallalor.GameSyncManager;

import kotlin.jvm.internal.Intrinsics;

import app.game.ContractRole;

import app.usecase.RemoteSyncUseCase;

import jallalor.game.AbstractGame;

import net.weltanex.belotescore.data.models.PlayerRound;
import net.weltanex.belotescore.data.models.Round;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.repository.RoundRepository;

public final class SaveRoundUseCase extends RemoteSyncUseCase<Round, SaveRoundParams> {

    private final RoundRepository roundRepository;

    public SaveRoundUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread,
                            RoundRepository roundRepository,
                            GameSyncManager remoteRoomSynchronisationManager) {
        super(resources, executorThread, uiThread, remoteRoomSynchronisationManager);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(roundRepository, "roundRepository");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        this.roundRepository = roundRepository;
    }

    @Override
    protected Single<Round> execute(SaveRoundParams parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        List<PlayerRound> playerRounds = parameter.getPlayerRounds();
        if (playerRounds != null) {
            // Mark each player as taker, taker's partner or defense from the seat positions
            for (PlayerRound playerRound : playerRounds) {
                // The game is looked up on every pass. When it is null, the player's position is
                // null and the row gets TAKER_PARTNER.
                AbstractGame game = parameter.getRound().getGame();
                Integer playerPosition = game == null ? null : game.getPlayerPosition(playerRound.getPlayer());
                // A seat equal to the taker's gives TAKER. Otherwise, a seat of 0 or 1 gives
                // DEFENSE when the taker sits at 2 or 3 and TAKER_PARTNER otherwise, and the
                // mirror rule holds for seats 2 and 3. For example, with the taker at 2, seat 3
                // gets TAKER_PARTNER and seats 0 and 1 get DEFENSE. A null seat or any other seat
                // gives TAKER_PARTNER.
                playerRound.setTaker(((playerPosition == null || parameter.getRound().getTakerPlayerPosition() != playerPosition.intValue()) ? ((playerPosition != null && playerPosition.intValue() == 0) || (playerPosition != null && playerPosition.intValue() == 1)) ? parameter.getRound().getTakerPlayerPosition() == 2 || parameter.getRound().getTakerPlayerPosition() == 3 ? ContractRole.DEFENSE : ContractRole.TAKER_PARTNER : ((playerPosition != null && playerPosition.intValue() == 2) || (playerPosition != null && playerPosition.intValue() == 3)) ? parameter.getRound().getTakerPlayerPosition() == 0 || parameter.getRound().getTakerPlayerPosition() == 1 ? ContractRole.DEFENSE : ContractRole.TAKER_PARTNER : ContractRole.TAKER_PARTNER : ContractRole.TAKER).getValue());
            }
        }
        // A null list is treated as empty, so the round is still saved. flatMap gives no ordering
        // among the row saves. toList completes only after every row save succeeds, and a failed
        // row save ends the chain before saveRound is called.
        Single<Round> result = Observable.fromIterable(playerRounds != null ? playerRounds : Collections.<PlayerRound>emptyList())
                .flatMap(playerRound -> roundRepository.savePlayerRound(playerRound).toObservable())
                .toList()
                .flatMap(list -> roundRepository.saveRound(parameter.getRound()));
        Intrinsics.checkNotNullExpressionValue(result, "fromIterable(parameter.p…arameter.round)\n        }");
        return result;
    }
}
