package app.di2;

import da.Preconditions;
import ib.Provider;
import pa.Scheduler;
import vc.GameRepository2;

public final class PlayerRepositoryFactory implements Provider {

    /**
     * Static path only. provideLocalSettings receives the resolved scheduler, and its result is
     * checked with Preconditions.checkNotNull.
     */
    public static GameRepository2 providePlayerRepository(FirestoreModule component, Scheduler scheduler) {
        return Preconditions.checkNotNull(component.provideLocalSettings(scheduler));
    }
}
