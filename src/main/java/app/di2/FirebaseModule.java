/*
 * Builds the Firestore-backed invitation and room repositories and the game sync manager; it keeps
 * no state, so each call returns a new object. Both repositories take the background scheduler and
 * the Firestore instance from the caller. The sync manager takes those repositories together with
 * the local game stores, the auth manager, resources and preferences. The null checks throw before
 * any object is built.
 */
package app.di2;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.firebase.firestore.FirebaseFirestore;

import app.jallalor.AuthManager;
import app.jallalor.GameSyncManager;
import app.repository.GameRepository;
import app.storage.GamesObserverRepository;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;
import repository.FirestoreInvitationRepository;
import repository.FirestoreRoomRepository;
import repository.InvitationRepository;
import repository.RoomRepository;

/**
 * The remote rooms: invitation and room repositories on Firestore and the manager that keeps a
 * broadcast game in step with its room.
 */
public class FirebaseModule {
  public final InvitationRepository createInvitationRepository(Scheduler backgroundScheduler,
      FirebaseFirestore firebaseFirestore) {
    Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
    Intrinsics.checkNotNullParameter(firebaseFirestore, "firebaseFirestore");
    return new FirestoreInvitationRepository(backgroundScheduler, firebaseFirestore);
  }

  /**
   * Wired the same way as the invitation repository: the scheduler and Firestore instance are
   * passed through unchanged, and a fresh repository is returned on each call.
   */
  public final RoomRepository createRoomRepository(Scheduler backgroundScheduler,
      FirebaseFirestore firebaseFirestore) {
    Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
    Intrinsics.checkNotNullParameter(firebaseFirestore, "firebaseFirestore");
    return new FirestoreRoomRepository(backgroundScheduler, firebaseFirestore);
  }

  public final GameSyncManager createGameSyncManager(Resources resources,
      SharedPreferences sharedPreferences, AuthManager authenticationManager,
      GameRepository gameRepository, GamesObserverRepository gamesObserverRepository,
      InvitationRepository invitationRepository, RoomRepository remoteRoomRepository) {
    Intrinsics.checkNotNullParameter(resources, "resources");
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    Intrinsics.checkNotNullParameter(authenticationManager, "authenticationManager");
    Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
    Intrinsics.checkNotNullParameter(gamesObserverRepository, "gamesObserverRepository");
    Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
    Intrinsics.checkNotNullParameter(remoteRoomRepository, "remoteRoomRepository");
    // Passes all seven arguments straight to the constructor; nothing else is created here, so the
    // manager works on the same repository and store instances the caller supplies.
    return new GameSyncManager(resources, sharedPreferences, authenticationManager, gameRepository, gamesObserverRepository, invitationRepository, remoteRoomRepository);
  }
}
