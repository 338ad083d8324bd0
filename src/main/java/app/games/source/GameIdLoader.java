/*
 * Resolves a game request into a sequence of remote calls and ends by sending the user's response
 * to the invitation. The request's status picks the first step. For ALL_GAMES and
 * ALL_GAMES_WITH_ONE_PLAYER, it registers GamesObserver entries and then sets the room observers.
 * For NO_GAMES it only emits the game id. For ONE_GAME it sets the room observers directly.
 * Whatever that step emits is ignored. setUserResponse always receives the request's own game id,
 * user id and the status's isAllowed flag.
 */
package app.games.source;

import android.content.res.Resources;

import java.util.Collection;

import app.storage.GamesObserverRepository;

import net.weltanex.belotescore.data.models.GamesObserver;
import net.weltanex.belotescore.data.models.Player;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import repository.InvitationRepository;
import repository.RoomRepository;

import io.reactivex.functions.Function;

import app.usecase.BaseUseCase;

/**
 * Resolves the game id for a request, registers the observers and sends the user's response.
 */
public final class GameIdLoader extends BaseUseCase<String, GameRequest> {

    private final GamesObserverRepository gamesObserverRepository;

    private final RoomRepository remoteRoomRepository;

    private final InvitationRepository invitationRepository;

    public GameIdLoader(Resources resources,
                        Scheduler executorThread,
                        Scheduler uiThread,
                        GamesObserverRepository gamesObserverRepository,
                        RoomRepository remoteRoomRepository,
                        InvitationRepository invitationRepository) {

        super(resources, executorThread, uiThread);
        this.gamesObserverRepository = gamesObserverRepository;
        this.remoteRoomRepository = remoteRoomRepository;
        this.invitationRepository = invitationRepository;
    }

    @Override
    protected Single<String> execute(final GameRequest parameter) {
        Single<String> gamesObservable;
        // A null status makes the switch throw a NullPointerException.
        switch(parameter.getStatus()) {
            case ALL_GAMES:
            case ALL_GAMES_WITH_ONE_PLAYER:
                Collection<Player> players = parameter.getPlayers();
                // A null and an empty player list are treated the same, so a single observer with
                // no player is registered.
                boolean isObservableEmpty = players == null || players.isEmpty() ;
                final Single source;
                if (isObservableEmpty) {
                    GamesObserver observer = new GamesObserver();
                    observer.setUserId(parameter.getUserId());
                    source = gamesObserverRepository.observe(observer);
                } else {
                    // One observer per player
                    source = Observable
                        .fromIterable(parameter.getPlayers())
                        .flatMap(player -> {
                            GamesObserver playerObserver = new GamesObserver();
                            playerObserver.setUserId(parameter.getUserId());
                            playerObserver.setPlayer(player);
                            return gamesObserverRepository.observe(playerObserver).toObservable();
                        })
                        .toList();
                }
                // setObservers starts only after the observer registration succeeds, and its
                // result is discarded. An error in any observe call fails the whole chain.
                gamesObservable = source.flatMap(result -> remoteRoomRepository.setObservers(
                            parameter.getGameId(),
                            parameter.getUserId()));
                break;
            case NO_GAMES:
                // Nothing is registered, so the chain goes straight on to sending the response.
                gamesObservable = Single.just(parameter.getGameId());
                break;
            case ONE_GAME:
                gamesObservable = remoteRoomRepository.setObservers(
                        parameter.getGameId(),
                        parameter.getUserId());
                break;
            default:
                // Any other status throws when execute is called, before any Single is returned.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // Runs after the previous step succeeds and skips it on error. The emitted gameId is
        // unused because the request's game id is passed instead.
        return gamesObservable
                .flatMap((Function<String, SingleSource<String>>)
                        gameId -> invitationRepository.setUserResponse(parameter.getGameId(),
                                parameter.getUserId(),
                                parameter.getStatus().isAllowed()));
    }
}
