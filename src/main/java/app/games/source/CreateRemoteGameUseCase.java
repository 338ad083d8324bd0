/*
 * execute builds one Rx chain of flatMap steps, each starting only after the previous Single
 * succeeds. An error at any step skips the later writes and reaches the subscriber, so a failed
 * invitation leaves the room created but the game unsaved. The captured game, user id and access
 * code are shared by the step lambdas.
 */
package app.games.source;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.data.models.Room;

import app.repository.GameRepository;
import app.storage.GamesObserverRepository;
import app.usecase.BaseUseCase;
import app.util2.RandomStrings;
import repository.InvitationRepository;
import repository.RoomRepository;
import usecase.CreateRemoteGameParams;

/**
 * Broadcasts a game: a room for it, listing the remote users that follow its players, an
 * invitation under the same id with a new six-character access code, then the game saved with its
 * room id. Emits (access code, room id).
 */
public final class CreateRemoteGameUseCase extends BaseUseCase<Pair<String, String>, CreateRemoteGameParams> {
    private final RoomRepository remoteRoomRepository;
    private final InvitationRepository invitationRepository;
    private final GameRepository gameRepository;
    private final GamesObserverRepository gamesObserverRepository;

    public CreateRemoteGameUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread, RoomRepository remoteRoomRepository, InvitationRepository invitationRepository, GameRepository gameRepository, GamesObserverRepository gamesObserverRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(remoteRoomRepository, "remoteRoomRepository");
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(gamesObserverRepository, "gamesObserverRepository");
        this.remoteRoomRepository = remoteRoomRepository;
        this.invitationRepository = invitationRepository;
        this.gameRepository = gameRepository;
        this.gamesObserverRepository = gamesObserverRepository;
    }

    @Override
    protected Single<Pair<String, String>> execute(CreateRemoteGameParams parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        final Game game = parameter.getGame();
        final String userId = parameter.getUserId();
        // Made once per execute, before the chain, so the invitation and the emitted pair carry
        // the same code.
        final String accessCode = RandomStrings.randomAlphanumeric(6);
        // Empty seats and players without an id are left out of the lookup.
        ArrayList<Integer> playerIds = new ArrayList<>();
        for (Object obj : game.getPlayers()) {
            // Each non-null entry is taken as a Player; its id may still be null, and then it is
            // skipped.
            Integer playerId = obj == null ? null : ((Player) obj).getPlayerId();
            if (playerId != null) {
                playerIds.add(playerId);
            }
        }
        // first with an empty-list default means a stream that completes without emitting still
        // yields a room, just with no observers; players with ids 4 and 9 give whatever observer
        // ids the repository's first emission holds.
        return gamesObserverRepository.findGamesForPlayers(playerIds).first(new ArrayList<String>())
                .flatMap(new Function<List<String>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(List<String> observerIds) {
                        // The room records the game, its owner and the observer ids; the emitted
                        // room id feeds the next step.
                        return remoteRoomRepository.createRoom(new Room(game, userId, observerIds));
                    }
                })
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(final String roomId) {
                        FSInvitation invitation = new FSInvitation();
                        invitation.setOwnerId(userId);
                        invitation.setAccessCode(accessCode);
                        // The invitation is stored under the room id; the id the repository
                        // returns is dropped and the room id is passed on instead, so the last
                        // step keeps using it.
                        return invitationRepository.createInvitation(roomId, invitation)
                                .map(new Function<String, String>() {
                                    @Override
                                    public String apply(String invitationId) {
                                        return roomId;
                                    }
                                });
                    }
                })
                .flatMap(new Function<String, SingleSource<Pair<String, String>>>() {
                    @Override
                    public SingleSource<Pair<String, String>> apply(final String roomId) {
                        // Mutates the caller's game before saving, so the room id stays on that
                        // object even if the save fails.
                        game.setRemoteRoomId(roomId);
                        return gameRepository.save(game).map(new Function<Game, Pair<String, String>>() {
                            @Override
                            public Pair<String, String> apply(Game savedGame) {
                                // The saved game is ignored; the pair is (access code, room id),
                                // both known before the save.
                                return new Pair<>(accessCode, roomId);
                            }
                        });
                    }
                });
    }
}
