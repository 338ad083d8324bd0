/*
 * Supplies a GamesObserverRepository in two steps. First, get() resolves the injected Scheduler
 * provider. Then the static provideGamesObserver hands that scheduler to
 * FirestoreModule.provideNetworkSettings and passes the result through Preconditions.checkNotNull,
 * so a null from the module surfaces as an exception rather than an injected null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import app.storage.GamesObserverRepository;

/**
 * Provides the games observer repository
 */
public final class GamesObserverFactory implements Provider<GamesObserverRepository> {

    private final FirestoreModule component;
    private final Provider<Scheduler> scheduler;

    public GamesObserverFactory(FirestoreModule component, Provider<Scheduler> scheduler) {
        this.component = component;
        this.scheduler = scheduler;
    }

    public static GamesObserverFactory create(FirestoreModule component, Provider<Scheduler> scheduler) {
        return new GamesObserverFactory(component, scheduler);
    }

    public static GamesObserverRepository provideGamesObserver(FirestoreModule component, Scheduler scheduler) {
        return Preconditions.checkNotNull(component.provideNetworkSettings(scheduler));
    }

    @Override
    public GamesObserverRepository get() {
        return provideGamesObserver(component, scheduler.get());
    }
}
