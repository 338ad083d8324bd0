/*
 * Runs on its own thread and syncs games to remote rooms one id at a time, taking the ids from a
 * shared blocking queue. A game with no remote room id is uploaded: a room is created, then an
 * invitation with a random access code, then the game is saved with the new room id, and that id
 * is posted to remoteRoomId. A game that already has a room is sent as an update only while
 * pendingCount is positive, and only updatePlayerCount sets that count. Other threads call enqueue
 * and updatePlayerCount, and reset clears the shared state.
 */
package app.jallalor;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import app.settings.SyncPolicy;
import app.repository.GameRepository;
import app.storage.GamesObserverRepository;
import app.util2.RandomStrings;

import kotlin.Pair;
import app.lazy.Result;
import kotlin.Unit;

import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.data.models.Room;

import io.reactivex.ObservableSource;

import repository.InvitationRepository;
import repository.RoomRepository;

public final class GameSyncWorker implements Runnable {

    private final AuthManager authManager;
    private final BlockingQueue<Integer> queue;
    private final GameRepository gameRepository;
    private final GamesObserverRepository gamesObserverRepository;
    private final InvitationRepository invitationRepository;
    private final RoomRepository remoteRoomRepository;
    private final Resources resources;
    private final MutableLiveData<String> remoteRoomId;
    private final SharedPreferences prefs;
    /**
     * Last count passed to updatePlayerCount; while it is zero, games that already have a room are
     * not updated.
     */
    private int pendingCount;

    public GameSyncWorker(
            Resources resources,
            SharedPreferences sharedPreferences,
            BlockingQueue<Integer> blockingQueue,
            MutableLiveData<String> remoteRoomId,
            AuthManager authenticationManager,
            GameRepository gameRepository,
            GamesObserverRepository gamesObserverRepository,
            InvitationRepository invitationRepository,
            RoomRepository remoteRoomRepository
    ) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(blockingQueue, "queue");
        Intrinsics.checkNotNullParameter(remoteRoomId, "remoteRoomId");
        Intrinsics.checkNotNullParameter(authenticationManager, "authenticationManager");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(gamesObserverRepository, "gamesObserverRepository");
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        Intrinsics.checkNotNullParameter(remoteRoomRepository, "remoteRoomRepository");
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
     * Blocks until the game loads. When Result.isFailure flags the value, the game counts as missing and
     * nothing happens. Without a room id the game is uploaded; with one, it is sent as an update
     * only while pendingCount > 0, and otherwise only logged.
     */
    private final void syncGame(int gameId){
        Object result = gameRepository.getGameById(gameId).blockingGet();
        // Throws if the blocking load yields null; run does not catch this, so it ends the worker
        // thread.
        Intrinsics.checkNotNullExpressionValue(result, "gameRepository.getGameById(gameId).blockingGet()");
        Object value = ((Result) result).unwrapValue();
        final Game game = (Game) (Result.isFailure(value) ? null : value);
        if (game != null){
            final String roomId = game.getRemoteRoomId();
            if (roomId == null) {
                uploadGame(game);
                return;
            } else if (pendingCount > 0) {
                updateRoom(game, roomId);
            } else {
                Timber.Forest.d("Nothing to update");
            }
        }
    }

    private final void uploadGame(Game game) {
        final FirebaseUser user = authManager.getCurrentUser();
        // Without a signed-in Firebase user, nothing is uploaded and nothing is posted.
        if (user == null)
            return;
        try {
            // Six random alphanumeric characters, stored on the invitation as its access code.
            final String accessCode = RandomStrings.randomAlphanumeric(6);
            // Pair flow below, with room id R and code C: makePair gives (R, C) and drops the
            // invitation id, persistGame stores R on the game, and toPair swaps to (C, R), so
            // getSecond posts R. postValue is used because this runs off the main thread.
            GamesObserverRepository observer = this.gamesObserverRepository;
            Iterable players = game.getPlayers();
            ArrayList<Integer> result = new ArrayList<>();
            for (Object obj : players){
                // Null players and players without an id are left out, so this list may be shorter
                // than the game's player list.
                Integer playerId = obj == null ? null : ((Player)obj).getPlayerId();
                Integer output = playerId;
                if (output == null) continue;
                result.add(output);
            }
            // Steps run in order: find games for the player ids, create the room, create its
            // invitation, save the game with its room id. blockingFirst() blocks this worker until all of them
            // finish.
            Pair result2 = (Pair) observer.findGamesForPlayers(result)
                    .flatMap(ids -> createRoom(GameSyncWorker.this, game, user, ids))
                    .flatMap(roomId -> createInvitation(GameSyncWorker.this, user, accessCode, roomId),
                            (roomId, invitation) -> makePair(accessCode, roomId, invitation))
                    .flatMap(pair -> persistGame(game, GameSyncWorker.this, pair),
                            (pair, game1) -> toPair(pair, game1))
                    .blockingFirst();
            ((MutableLiveData) getRemoteRoomId()).postValue(result2.getSecond());
        } catch (Exception e) {
            // Any failure in the chain, including an empty result from blockingFirst, is only
            // logged, and no room id is posted.
            Timber.Forest.d(e);
        }
    }

    /**
     * The game argument is ignored; only the order of the pair changes.
     */
    private static final Pair toPair(Pair pair, Game game) {
        return new Pair<>(pair.getSecond(), pair.getFirst());
    }

    private static final ObservableSource<String> createRoom(GameSyncWorker worker, Game game, FirebaseUser user, List playerIds) {
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullParameter(game, "$game");
        Intrinsics.checkNotNullParameter(user, "$user");
        RoomRepository remoteRoomRepository = worker.remoteRoomRepository;
        String uid = user.getUid();
        Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
        Intrinsics.checkNotNullExpressionValue(playerIds, "it");
        // The list here is what findGamesForPlayers emitted for the collected ids; the room is
        // built from it, the game and the user's uid, and the string the room repository emits is
        // passed on as the room id.
        return remoteRoomRepository.createRoom(new Room(game, uid, playerIds)).toObservable();
    }

    private static final ObservableSource<String> createInvitation(GameSyncWorker worker, FirebaseUser user, String accessCode, String roomId) {
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullParameter(user, "$user");
        Intrinsics.checkNotNullParameter(accessCode, "$accessCode");
        InvitationRepository invitationRepository = worker.invitationRepository;
        Intrinsics.checkNotNullExpressionValue(roomId, "it");
        FSInvitation fsInvitation = new FSInvitation();
        fsInvitation.setOwnerId(user.getUid());
        fsInvitation.setAccessCode(accessCode);
        Unit unit = Unit.INSTANCE;
        // The invitation records the user's uid as owner and the access code, and is stored under
        // the given room id.
        return invitationRepository.createInvitation(roomId, fsInvitation).toObservable();
    }

    private static final Pair makePair(String accessCode, String roomId, String invitationId) {
        Intrinsics.checkNotNullParameter(accessCode, "$accessCode");
        // The invitation id is dropped; the room id goes first so persistGame can read it.
        return new Pair<>(roomId, accessCode);
    }

    private static final ObservableSource<Game> persistGame(Game game, GameSyncWorker worker, Pair pair) {
        Intrinsics.checkNotNullParameter(game, "$game");
        Intrinsics.checkNotNullParameter(worker, "this$0");
        // The pair's first component becomes the game's remote room id before the game is saved.
        game.setRemoteRoomId((String) pair.getFirst());
        return worker.gameRepository.save(game).toObservable();
    }

    private final void updateRoom(final Game game, String roomId) {
        if (roomId != null) try {
            // retry(3) resubscribes up to three more times after an error before blockingGet gives
            // up; the returned id is not used, and a final failure is only logged.
            String updatedRoomId = (String) this.remoteRoomRepository.updateGame(roomId, game).retry(3L).blockingGet();
        } catch (Exception e) {
            Timber.Forest.d(e);
        }
    }

    public final void reset() {
        // setValue asserts the main thread. Afterwards a game that has a room is only logged on
        // later syncs until updatePlayerCount sets a positive count.
        this.remoteRoomId.setValue(null);
        this.pendingCount = 0;
    }

    public final MutableLiveData<String> getRemoteRoomId() {
        return this.remoteRoomId;
    }

    public final void enqueue(Integer gameId) {
        try {
            if (SyncPolicy.isSyncEnabled(this.prefs, this.resources) && gameId != null) {
                int id = gameId;
                // Drops any id still waiting so the one-slot queue takes the new one: with 5
                // waiting, enqueueing 7 makes the worker see only 7. put can still block if
                // another caller fills the slot in between, and an interrupt there is rethrown
                // unchecked.
                this.queue.poll();
                this.queue.put(id);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void updatePlayerCount(Game game, int count) {
        Intrinsics.checkNotNullParameter(game, "game");
        // A sync starts only when the count rises from zero to a positive value and a room id has
        // already been posted: count 0 then 2 enqueues the game, while 2 then 3 only stores 3.
        if (this.pendingCount == 0 && count > 0 && ((String) this.remoteRoomId.getValue()) != null) {
            enqueue(game.getId());
        }
        this.pendingCount = count;
    }

    @Override
    public void run() {
        int i = 0;
        while (true)
        try {
            // Blocks until enqueue puts an id; an interrupt is logged and ends the loop and the
            // thread.
            Object take = queue.take();
            Intrinsics.checkNotNullExpressionValue(take, "queue.take()");
            i = (Integer) take;
            syncGame(i);
        } catch (InterruptedException e) {
            Timber.Forest.d(e);
            return;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
