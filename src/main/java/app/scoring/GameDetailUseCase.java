/*
 * Saves a game's setup as a RemoteSyncUseCase, and the branch taken depends on the game mode. In
 * team mode the game from GameParams is saved as it is. In player mode each entered name is
 * normalised, then looked up or created in the player repository one at a time, in list order. The
 * resulting players are then set on the game, the dealer is picked from them by index, and only
 * after that is the game saved. The three private static helpers are the steps of that chain, and
 * each receives the use case or the parameters it needs.
 */
package app.scoring;

import android.content.res.Resources;

import app.jallalor.GameSyncManager;
import kotlin.jvm.internal.Intrinsics;
import app.game.GameMode;
import app.usecase.RemoteSyncUseCase;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;

import jallalor.game.AbstractGame;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.repository.GameRepository;
import app.repository.PlayerRepository;

public final class GameDetailUseCase extends RemoteSyncUseCase<Game, GameParams> {
    private final GameRepository gameRepository;
    private final PlayerRepository playerRepository;

    public GameDetailUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread, GameRepository gameRepository, PlayerRepository playerRepository, GameSyncManager remoteRoomSynchronisationManager) {
        super(resources, executorThread, uiThread, remoteRoomSynchronisationManager);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        this.gameRepository = gameRepository;
        this.playerRepository = playerRepository;
    }

    /**
     * The repository looks up or creates the normalised name, not the raw input. Its Single is
     * turned into an Observable so that concatMap in execute can chain the lookups.
     */
    private static final ObservableSource<Player> findPlayer(GameDetailUseCase this$0, String playerName) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Player.PlayerCompanion companion = Player.Companion;
        String malePlayerName = companion.normalizeName(playerName);
        return this$0.playerRepository.getOrCreatePlayer(malePlayerName).toObservable();
    }

    /**
     * Sets the players in the order the names were given. dealerId is used as an index into that
     * same list, not as a player id. With names [A, B, C, D] and dealerId 2, C becomes the current
     * dealer, and a null dealerId clears the dealer. An index outside the list, including any
     * index when no names were given, makes List.get throw and fails the Single. It returns Unit
     * only so that the next step has a value to receive.
     */
    private static final Unit applyPlayers(GameParams $parameter, List players) {
        Intrinsics.checkNotNullParameter($parameter, "$parameter");
        AbstractGame game = (AbstractGame) $parameter.getGame();
        Intrinsics.checkNotNullExpressionValue(players, "players");
        game.setPlayers(players);
        Game game2 = $parameter.getGame();
        Number number = $parameter.getDealerId();
        game2.setCurrentDealer(number != null ? (Player) players.get(number.intValue()) : null);
        return Unit.INSTANCE;
    }

    /**
     * The Unit is ignored. This step exists so that the save runs only after the players and
     * dealer have been applied.
     */
    private static final SingleSource saveGame(GameDetailUseCase this$0, GameParams $parameter, Unit it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($parameter, "$parameter");
        return this$0.gameRepository.save((Game) $parameter.getGame());
    }

    @Override
    protected Single<Game> execute(GameParams parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        GameMode teamPlayerMode = parameter.getTeamPlayerMode();
        switch (teamPlayerMode) {
            case PLAYER: {
                GameDetailUseCase self = this;
                // Unlike flatMap, concatMap subscribes to one lookup at a time, so the collected
                // list keeps the order of the names. toList waits for every lookup before the game
                // is changed, and a failed lookup stops the chain before the save.
                Single single = Observable.fromIterable(parameter.getPlayers())
                        .concatMap(playerName -> findPlayer(self, playerName)).toList()
                        .map(players -> applyPlayers(parameter, players))
                        .flatMap(it -> saveGame(self, parameter, it));
                Intrinsics.checkNotNullExpressionValue(single, "fromIterable(parameter.p\u2026r.game)\n                }");
                return single;
            }
            case TEAM:
                // Team mode never touches the players or the dealer; the game is saved exactly as
                // it was passed.
                return this.gameRepository.save(parameter.getGame());
            default:
                // Reached only for a GameMode constant other than PLAYER and TEAM.
                throw new NoWhenBranchMatchedException();
        }
    }
}
