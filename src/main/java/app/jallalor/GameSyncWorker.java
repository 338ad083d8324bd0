package app.jallalor;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.lifecycle.t_2;

import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import app.settings.SyncPolicy;
import app.storage.GameRepository;
import app.storage.GamesObserverRepository;
import app.util2.RandomStrings;

import app.lazy.n_2;
import app.lazy.o_2;
import app.lazy.w_2;

import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.data.models.Room;

import pa.i_2;

import repository.InvitationRepository;
import repository.RoomRepository;

/**
 * Runs on its own thread. It takes game ids from the queue and either creates a remote room for
 * the game or updates the existing one.
 */
public final class GameSyncWorker implements Runnable {

    private final AuthManager authManager;
    private final BlockingQueue<Integer> queue;
    private final GameRepository gameRepository;
    private final GamesObserverRepository gamesObserverRepository;
    private final InvitationRepository invitationRepository;
    private final RoomRepository remoteRoomRepository;
    private final Resources resources;
    private final t_2<String> remoteRoomId;
    private final SharedPreferences prefs;
    /**
     * The last count given to updatePlayerCount. Updates to an existing room are sent only while
     * it is above zero.
     */
    private int pendingCount;

    public GameSyncWorker(
            Resources resources,
            SharedPreferences sharedPreferences,
            BlockingQueue<Integer> blockingQueue,
            t_2<String> remoteRoomId,
            AuthManager authenticationManager,
            GameRepository gameRepository,
            GamesObserverRepository gamesObserverRepository,
            InvitationRepository invitationRepository,
            RoomRepository remoteRoomRepository
    ) {
        vb.i_2.e(resources, "resources");
        vb.i_2.e(sharedPreferences, "sharedPreferences");
        vb.i_2.e(blockingQueue, "queue");
        vb.i_2.e(remoteRoomId, "remoteRoomId");
        vb.i_2.e(authenticationManager, "authenticationManager");
        vb.i_2.e(gameRepository, "gameRepository");
        vb.i_2.e(gamesObserverRepository, "gamesObserverRepository");
        vb.i_2.e(invitationRepository, "invitationRepository");
        vb.i_2.e(remoteRoomRepository, "remoteRoomRepository");
        this.resources = resources;
        prefs = sharedPreferences;
        queue = blockingQueue;
        this.remoteRoomId = remoteRoomId;
        authManager = authenticationManager;
        this.gameRepository = gameRepository;
        this.gamesObserverRepository = gamesObserverRepository;
        this.invitationRepository = invitationRepository;
        this.remoteRoomRepository = remoteRoomRepository;
    }

    /**
     * Blocks until the game loads. When o_2.f flags the value, the game counts as missing and
     * nothing happens. Without a room id the game is uploaded; with one, it is sent as an update
     * only while pendingCount > 0, and otherwise only logged.
     */
    private final void syncGame(int gameId){
        Object result = gameRepository.getGameForId(gameId).d();
        vb.i_2.d(result, "gameRepository.getGameForId(gameId).blockingGet()");
        Object value = ((o_2) result).i();
        final Game game = (Game) (o_2.f(value) ? null : value);
        if (game != null){
            final String roomId = game.getRemoteRoomId();
            if (roomId == null) {
                uploadGame(game);
                return;
            } else if (pendingCount > 0) {
                updateRoom(game, roomId);
            } else {
                mf.a_2.a.a("Nothing to update");
            }
        }
    }

    /**
     * Does nothing without a signed-in user. Any failure in the chain is logged, and the published
     * room id keeps its previous value.
     */
    private final void uploadGame(Game game) {
        final FirebaseUser user = authManager.getCurrentUser();
        if (user == null)
            return;
        try {
            // Six random alphanumeric characters, used both for the invitation and in the pair
            // passed to the later steps.
            final String accessCode = RandomStrings.randomAlphanumeric(6);
            GamesObserverRepository observer = this.gamesObserverRepository;
            Iterable players = game.getPlayers();
            ArrayList result = new ArrayList();
            // Null players and players without an id are left out of the lookup.
            for (Object obj : players){
                Integer playerId = obj == null ? null : ((Player)obj).getPlayerId();
                Integer output = playerId;
                if (output == null) continue;
                result.add(output);
            }
            // Steps run in order: find games for the player ids, create the room, create its
            // invitation, save the game with its room id. d() blocks this worker until all of them
            // finish.
            n_2 result2 = (n_2) observer.findGamesForPlayers(result)
                    .h(ids -> createRoom(GameSyncWorker.this, game, user, ids))
                    .i(roomId -> createInvitation(GameSyncWorker.this, user, accessCode, roomId),
                            (roomId, invitation) -> makePair(accessCode, roomId, invitation))
                    .i(pair -> persistGame(game, GameSyncWorker.this, pair),
                            (pair, game1) -> toPair(pair, game1))
                    .d();
            ((t_2) getRemoteRoomId()).l(result2.d());
        } catch (Exception e) {
            mf.a_2.a.d(e);
        }
    }

    /**
     * Returns the pair with its two components swapped.
     */
    private static final n_2 toPair(n_2 pair, Game game) {
        return new n_2<>(pair.d(), pair.c());
    }

    private static final i_2 createRoom(GameSyncWorker worker, Game game, FirebaseUser user, List playerIds) {
        vb.i_2.e(worker, "this$0");
        vb.i_2.e(game, "$game");
        vb.i_2.e(user, "$user");
        RoomRepository remoteRoomRepository = worker.remoteRoomRepository;
        String uid = user.y1();
        vb.i_2.d(uid, "user.uid");
        vb.i_2.d(playerIds, "it");
        return remoteRoomRepository.createRoom(new Room(game, uid, playerIds));
    }

    private static final i_2 createInvitation(GameSyncWorker worker, FirebaseUser user, String accessCode, String roomId) {
        vb.i_2.e(worker, "this$0");
        vb.i_2.e(user, "$user");
        vb.i_2.e(accessCode, "$accessCode");
        InvitationRepository invitationRepository = worker.invitationRepository;
        vb.i_2.d(roomId, "it");
        FSInvitation fsInvitation = new FSInvitation();
        fsInvitation.setOwnerId(user.y1());
        fsInvitation.setAccessCode(accessCode);
        w_2 unit = w_2.a;
        return invitationRepository.createInvitation(roomId, fsInvitation);
    }

    /**
     * Pairs the new room id with the access code; the invitation id is not kept.
     */
    private static final n_2 makePair(String accessCode, String roomId, String invitationId) {
        vb.i_2.e(accessCode, "$accessCode");
        return new n_2<>(roomId, accessCode);
    }

    private static final i_2 persistGame(Game game, GameSyncWorker worker, n_2 pair) {
        vb.i_2.e(game, "$game");
        vb.i_2.e(worker, "this$0");
        // The pair's c() component becomes the game's remote room id before the game is saved.
        game.setRemoteRoomId((String) pair.c());
        return worker.gameRepository.saveGame(game);
    }

    private final void updateRoom(final Game game, String roomId) {
        // Blocks for the result. Errors are logged rather than thrown, so the run loop keeps
        // going.
        if (roomId != null) try {
            String updatedRoomId = (String) this.remoteRoomRepository.updateGame(roomId, game).m(3L).d();
        } catch (Exception e) {
            mf.a_2.a.d(e);
        }
    }

    /**
     * Once pendingCount is zero, syncGame sends no room updates until updatePlayerCount stores a
     * positive count again.
     */
    public final void reset() {
        this.remoteRoomId.n(null);
        this.pendingCount = 0;
    }

    public final t_2<String> getRemoteRoomId() {
        return this.remoteRoomId;
    }

    /**
     * Ignored when sync is off or the id is null. With a one-slot queue, polling first makes room,
     * so the newest id replaces any id still waiting.
     */
    public final void enqueue(Integer gameId) {
        try {
            if (SyncPolicy.isSyncEnabled(this.prefs, this.resources) && gameId != null) {
                int id = gameId;
                this.queue.poll();
                this.queue.put(id);
            }
        } catch (Throwable throwable) {
            // An InterruptedException from put escapes here unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A change from zero to a positive count enqueues the game, but only once a room id has been
     * published. The count is stored either way.
     */
    public final void updatePlayerCount(Game game, int count) {
        vb.i_2.e(game, "game");
        if (this.pendingCount == 0 && count > 0 && ((String) this.remoteRoomId.f()) != null) {
            enqueue(game.getId());
        }
        this.pendingCount = count;
    }

    @Override
    public void run() {
        int i = 0;
        while (true)
        try {
            Object take = queue.take();
            vb.i_2.d(take, "queue.take()");
            i = (Integer) take;
            syncGame(i);
        } catch (InterruptedException e) {
            mf.a_2.a.d(e);
            return;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
