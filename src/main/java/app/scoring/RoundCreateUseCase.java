/*
 * Records a new round and its follow-up writes as one reactive chain, as a RemoteSyncUseCase.
 * Before anything runs, execute builds four PlayerRound rows in player mode, one per seat 0 to 3,
 * each marked as taker, taker's partner or defence; in other modes the list is empty. The chain
 * then creates the round, resets the shared preferences, moves the dealer on in player mode and
 * updates the game. It then saves the player rounds and finally emits the round from the
 * parameters. Each step starts only after the previous Single succeeds, so a failure skips all
 * later writes.
 */
package app.scoring;

import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.jallalor.GameSyncManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.game.ContractRole;
import app.game.GameMode;
import app.usecase.RemoteSyncUseCase;

import app.prefs.PreferenceReset;


import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.data.models.PlayerRound;
import net.weltanex.belotescore.data.models.Round;

import jallalor.game.AbstractGame;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.repository.GameRepository;
import app.repository.RoundRepository;

public final class RoundCreateUseCase extends RemoteSyncUseCase<Round, RoundGameParams> {
    private final GameRepository gameRepository;
    private final RoundRepository roundRepository;
    private final SharedPreferences sharedPreferences;

    public RoundCreateUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread, RoundRepository roundRepository, GameRepository gameRepository, SharedPreferences sharedPreferences, GameSyncManager remoteRoomSynchronisationManager) {
        super(resources, executorThread, uiThread, remoteRoomSynchronisationManager);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(roundRepository, "roundRepository");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        this.roundRepository = roundRepository;
        this.gameRepository = gameRepository;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Runs after the round has been created, and the Round it receives is not used. The
     * preferences are reset on every new round, in any mode. In player mode with a dealer set, the
     * dealer becomes getNextPlayer of the current one. In team mode, or with no dealer, the game
     * is updated without changing the dealer. The Game that updateGame emits is what the next step
     * receives.
     */
    private static final SingleSource advanceDealer(RoundCreateUseCase this$0, RoundGameParams $parameter, Round round) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($parameter, "$parameter");
        PreferenceReset.resetPreferences(this$0.sharedPreferences);
        if ($parameter.getGame().getTeamPlayerMode() == GameMode.PLAYER && $parameter.getGame().getCurrentDealer() != null) {
            $parameter.getGame().setCurrentDealer((Player) $parameter.getGame().getNextPlayer($parameter.getGame().getCurrentDealer()));
        }
        return this$0.gameRepository.updateGame($parameter.getGame());
    }

    /**
     * The updated game is ignored, since this step only orders the player-round insert after the
     * game update. createPlayerRounds is called even with the empty list from non-player modes,
     * and its Integer result is passed on.
     */
    private static final SingleSource savePlayerRounds(RoundCreateUseCase this$0, List $playerRounds, Game updatedGame) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($playerRounds, "$playerRounds");
        return this$0.roundRepository.createPlayerRounds($playerRounds);
    }

    /**
     * Drops the repository's Integer and emits the Round object held by the parameters, rather
     * than the value that create emitted.
     */
    private static final SingleSource emitRound(RoundGameParams $parameter, Integer it) {
        Intrinsics.checkNotNullParameter($parameter, "$parameter");
        return Single.just($parameter.getRound());
    }

    @Override
    protected Single<Round> execute(RoundGameParams parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // Mode and seats come from the round's own game, not from RoundGameParams.getGame, and a
        // round without a game falls into the empty-list branch.
        AbstractGame game = parameter.getRound().getGame();
        List rounds;
        if ((game == null ? null : game.getTeamPlayerMode()) == GameMode.PLAYER) {
            // The fixed positions 0 to 3 mean exactly four seats are filled, and getPlayer is
            // asked for each of them.
            Integer[] positions = new Integer[4];
            int i = 0;
            positions[0] = 0;
            positions[1] = 1;
            positions[2] = 2;
            positions[3] = 3;
            Collection destination = new ArrayList<>(4);
            while (i < 4) {
                Number number = positions[i];
                i++;
                int position = number.intValue();
                PlayerRound playerRound = new PlayerRound();
                playerRound.setGame(parameter.getRound().getGame());
                playerRound.setRound(parameter.getRound());
                AbstractGame abstractGame = parameter.getRound().getGame();
                playerRound.setPlayer(abstractGame == null ? null : (Player) abstractGame.getPlayer(position));
                // Positions 0/1 and 2/3 are partners of each other.
                playerRound.setTaker((parameter.getRound().getTakerPlayerPosition() == position ? ContractRole.TAKER
                        : position == 0 && parameter.getRound().getTakerPlayerPosition() == 1
                        || position == 1 && parameter.getRound().getTakerPlayerPosition() == 0
                        || position == 2 && parameter.getRound().getTakerPlayerPosition() == 3
                        || position == 3 && parameter.getRound().getTakerPlayerPosition() == 2 ? ContractRole.TAKER_PARTNER
                        : ContractRole.DEFENSE).getValue());
                // With taker position 2, seats 0 and 1 are DEFENSE, seat 2 is TAKER and seat 3 is
                // TAKER_PARTNER. With a position outside 0 to 3, all four seats are DEFENSE. The
                // stored role is the enum's getValue, not the enum itself.
                destination.add(playerRound);
            }
            // The rows are built as soon as execute is called, before the chain is subscribed, and
            // they are copied into a read-only list. They are written only in the third step.
            rounds = CollectionsKt.toList(destination);
        } else {
            // Team mode, or a round with no game, writes no player rows, but the rest of the chain
            // still runs.
            rounds = new ArrayList<>();
        }
        final List playerRounds = rounds;
        RoundCreateUseCase self = this;
        // The steps run strictly in sequence. The round is created first, then the dealer moves
        // and the game is updated. The player rows, which point at both the game and the round,
        // are saved last.
        Single single = this.roundRepository.create(parameter.getRound())
                .flatMap(round -> advanceDealer(self, parameter, round))
                .flatMap(updatedGame -> savePlayerRounds(self, playerRounds, (Game) updatedGame))
                .flatMap(it -> emitRound(parameter, (Integer) it));
        Intrinsics.checkNotNullExpressionValue(single, "roundRepository.create(p\u2026arameter.round)\n        }");
        return single;
    }
}
