/*
 * Provider of InvitationRepository with the same shape as FirestoreGamesFactory: each get pulls a
 * scheduler and then a FirebaseFirestore from their providers and passes them to
 * FirebaseModule.createInvitationRepository, throwing if that returns null. Nothing is cached
 * here.
 */
package app.di2;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import repository.InvitationRepository;

public final class FirestoreRepositoryFactory implements Provider<InvitationRepository> {
  private final FirebaseModule module;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreRepositoryFactory(FirebaseModule module,
      Provider<Scheduler> schedulerProvider, Provider<FirebaseFirestore> firestoreProvider) {
    this.module = module;

    this.schedulerProvider = schedulerProvider;

    this.firestoreProvider = firestoreProvider;
  }

  public static FirestoreRepositoryFactory create(FirebaseModule module,
      Provider<Scheduler> schedulerProvider, Provider<FirebaseFirestore> firestoreProvider) {
    return new FirestoreRepositoryFactory(module, schedulerProvider, firestoreProvider);
  }

  /**
   * Static form lets a caller that already holds concrete dependencies build the repository
   * without creating providers.
   */
  public static InvitationRepository provide(FirebaseModule module, Scheduler dispatcher,
      FirebaseFirestore firestore) {
    return Preconditions.checkNotNullFromProvides(
        module.createInvitationRepository(dispatcher, firestore));
  }

  @Override
  public InvitationRepository get() {
    // Dependencies are resolved on every call, so a provider that hands out new objects produces a
    // repository with new dependencies each time.
    return provide(module, schedulerProvider.get(), firestoreProvider.get());
  }
}
