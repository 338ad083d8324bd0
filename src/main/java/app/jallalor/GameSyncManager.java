/*
 * Wires a one-slot queue and a room-id LiveData into a GameSyncWorker, starts that worker on its
 * own thread, and forwards the public calls to it. The queue and the LiveData are shared by both
 * objects. Observers watch getRemoteRoomId for the room id the worker posts after an upload.
 */
package app.jallalor;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import app.repository.GameRepository;
import app.storage.GamesObserverRepository;

import net.weltanex.belotescore.data.models.Game;

import repository.InvitationRepository;
import repository.RoomRepository;

public final class GameSyncManager {
    private final AuthManager authManager;
    private BlockingQueue<Integer> queue;
    private final Resources resources;
    private final GameSyncWorker worker;
    private final MutableLiveData<String> remoteRoomId;
    private final SharedPreferences prefs;

    public GameSyncManager(
            Resources resources,
            SharedPreferences sharedPreferences,
            AuthManager authenticationManager,
            GameRepository gameRepository,
            GamesObserverRepository gamesObserverRepository,
            InvitationRepository invitationRepository,
            RoomRepository remoteRoomRepository
    ) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(authenticationManager, "authenticationManager");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(gamesObserverRepository, "gamesObserverRepository");
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        Intrinsics.checkNotNullParameter(remoteRoomRepository, "remoteRoomRepository");
        this.resources = resources;
        this.prefs = sharedPreferences;
        this.authManager = authenticationManager;

        remoteRoomId = new MutableLiveData<>();
        // Capacity 1: the worker's enqueue drops any id still waiting, so only the newest game id
        // is kept.
        queue = new ArrayBlockingQueue<>(1);

        GameSyncWorker worker = new GameSyncWorker(resources, sharedPreferences, queue, remoteRoomId,
                authenticationManager, gameRepository, gamesObserverRepository,
                invitationRepository,remoteRoomRepository);
        Thread thread = new Thread(worker);
        // The worker thread starts inside the constructor and runs until it is interrupted or its
        // loop throws.
        thread.start();
        this.worker = worker;
    }

    public final void stop() {
        // Only clears the room id and pending count in the worker. reset uses LiveData.setValue,
        // so this must be called on the main thread.
        worker.reset();
    }

    public final MutableLiveData<String> getRemoteRoomId() {
        return remoteRoomId;
    }

    public final void enqueue(Integer num) {
        worker.enqueue(num);
    }

    public final void updatePlayerCount(Game game, int count) {
        Intrinsics.checkNotNullParameter(game, "game");
        worker.updatePlayerCount(game, count);
    }
}
