/*
 * Supplies a GameRepository. Each get() resolves the scheduler provider and passes that Scheduler
 * to FirestoreModule.provideRemoteSettings. The static provideGameRepository performs that call
 * and throws NullPointerException if it returns null, so get() never hands out null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import app.repository.GameRepository;

public final class GameRepositoryFactory implements Provider<GameRepository> {

    private final FirestoreModule component;
    private final Provider<Scheduler> scheduler;

    public GameRepositoryFactory(FirestoreModule component, Provider<Scheduler> scheduler) {
        this.component = component;
        this.scheduler = scheduler;
    }

    public static GameRepositoryFactory create(FirestoreModule component, Provider<Scheduler> scheduler) {
        return new GameRepositoryFactory(component, scheduler);
    }

    public static GameRepository provideGameRepository(FirestoreModule component, Scheduler scheduler) {
        return Preconditions.checkNotNull(component.provideRemoteSettings(scheduler));
    }

    @Override
    public GameRepository get() {
        return provideGameRepository(component, scheduler.get());
    }
}
