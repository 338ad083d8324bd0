/*
 * Supplies a PlayerRepository. get() resolves the Scheduler from its provider and passes it, with
 * the stored FirestoreModule, to the static providePlayerRepository, which delegates to the
 * module's provideLocalSettings. The scheduler is looked up on every get(), not once at
 * construction, and create is only a static shortcut for the constructor.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import app.repository.PlayerRepository;

public final class PlayerRepositoryFactory implements Provider<PlayerRepository> {
  private final FirestoreModule module;
  private final Provider<Scheduler> schedulerProvider;

  public PlayerRepositoryFactory(FirestoreModule module, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  public static PlayerRepositoryFactory create(FirestoreModule module, Provider<Scheduler> schedulerProvider) {
    return new PlayerRepositoryFactory(module, schedulerProvider);
  }


    /**
     * provideLocalSettings receives the resolved scheduler, and its result is
     * checked with Preconditions.checkNotNull.
     */
    public static PlayerRepository providePlayerRepository(FirestoreModule component, Scheduler scheduler) {
        return Preconditions.checkNotNull(component.provideLocalSettings(scheduler));
    }

  @Override
  public PlayerRepository get() {
    return providePlayerRepository(module, schedulerProvider.get());
  }
}
