package app.games.source;

import android.content.res.Resources;

import java.util.Collection;

import local.GamesObserverRepository;

import net.weltanex.belotescore.data.models.GamesObserver;
import net.weltanex.belotescore.data.models.Player;

import pa.c_2;
import pa.f_2;
import pa.g_2;
import pa.i_2;

import repository.InvitationRepository;
import repository.RoomRepository;

import sa.e_2;

import app.usecase.BaseUseCase;

/**
 * Resolves the game id for a request, registers the observers and sends the user's response.
 */
public final class GameIdLoader extends BaseUseCase<String, GameRequest> {

    private final GamesObserverRepository gamesObserverRepository;

    private final RoomRepository remoteRoomRepository;

    private final InvitationRepository invitationRepository;

    public GameIdLoader(Resources resources,
                        f_2 executorThread,
                        f_2 uiThread,
                        GamesObserverRepository gamesObserverRepository,
                        RoomRepository remoteRoomRepository,
                        InvitationRepository invitationRepository) {

        super(resources, executorThread, uiThread);
        this.gamesObserverRepository = gamesObserverRepository;
        this.remoteRoomRepository = remoteRoomRepository;
        this.invitationRepository = invitationRepository;
    }

    @Override
    protected g_2<String> createObservable(final GameRequest parameter) {
        g_2<String> gamesObservable;
        // Any status other than these four ends in a throw.
        switch(parameter.getStatus()) {
            case ALL_GAMES:
            case ALL_GAMES_WITH_ONE_PLAYER:
                Collection<Player> players = parameter.getPlayers();
                // A null or empty player collection falls back to a single observer keyed only by
                // user id.
                boolean isObservableEmpty = players == null || players.isEmpty() ;
                final g_2 source;
                if (isObservableEmpty) {
                    GamesObserver observer = new GamesObserver();
                    observer.setUserId(parameter.getUserId());
                    source = gamesObserverRepository.observe(observer);
                } else {
                    // One observer per player
                    source = c_2
                        .m(parameter.getPlayers())
                        .f(player -> {
                            // Each per-player observer carries the same user id as the request.
                            GamesObserver playerObserver = new GamesObserver();
                            playerObserver.setUserId(parameter.getUserId());
                            playerObserver.setPlayer(player);
                            return gamesObserverRepository.observe(playerObserver).s();
                        })
                        .q();
                }
                // The result of the observer step is ignored; observers are set on the room from
                // the request's game id and user id.
                gamesObservable = source.h(result -> remoteRoomRepository.setObservers(
                            parameter.getGameId(),
                            parameter.getUserId()));
                break;
            case NO_GAMES:
                // NO_GAMES registers no observers; the request's game id goes straight to the
                // response step.
                gamesObservable = g_2.j(parameter.getGameId());
                break;
            case ONE_GAME:
                gamesObservable = remoteRoomRepository.setObservers(
                        parameter.getGameId(),
                        parameter.getUserId());
                break;
            default:
                throw new jb.m_2();
        }
        // Every branch ends here: the user's response is sent using the request's game id, not the
        // value passed along, with the allowed flag taken from the status.
        return gamesObservable
                .h((e_2<String, i_2>)
                        gameId -> invitationRepository.setUserResponse(parameter.getGameId(),
                                parameter.getUserId(),
                                parameter.getStatus().isAllowed()));
    }
}
