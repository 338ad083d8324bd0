/*
 * Provider of RoomRepository: on each get it asks the scheduler provider and then the Firestore
 * provider for a value, in that order, and passes both to FirebaseModule.createRoomRepository. It
 * caches nothing, so every call builds through the module again, and a null result throws.
 */
package app.di2;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import repository.RoomRepository;

public final class FirestoreGamesFactory implements Provider<RoomRepository> {
  private final FirebaseModule module;

  /**
   * Which Scheduler arrives here depends on how the component wires this factory; the type alone
   * does not say whether it is computation, io or main.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreGamesFactory(FirebaseModule module, Provider<Scheduler> schedulerProvider,
      Provider<FirebaseFirestore> firestoreProvider) {
    this.module = module;

    this.schedulerProvider = schedulerProvider;

    this.firestoreProvider = firestoreProvider;
  }

  public static FirestoreGamesFactory create(FirebaseModule module,
      Provider<Scheduler> schedulerProvider, Provider<FirebaseFirestore> firestoreProvider) {
    return new FirestoreGamesFactory(module, schedulerProvider, firestoreProvider);
  }

  public static RoomRepository provide(FirebaseModule module, Scheduler dispatcher,
      FirebaseFirestore firestore) {
    return Preconditions.checkNotNullFromProvides(
        module.createRoomRepository(dispatcher, firestore));
  }

  @Override
  public RoomRepository get() {
    return provide(module, schedulerProvider.get(), firestoreProvider.get());
  }
}
