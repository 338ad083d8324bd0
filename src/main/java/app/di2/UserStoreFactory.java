package app.di2;

import app.rooms.join.GamesPresenter;
import da.Preconditions;
import ib.Provider;

public final class UserStoreFactory implements Provider {
    /**
     * Only a static path exists here. provideHistoryPresenter's result passes through
     * Preconditions.checkNotNull.
     */
    public static GamesPresenter provideUserStore(ViewModelModule2 viewModelModule) {
        return Preconditions.checkNotNull(viewModelModule.provideHistoryPresenter());
    }
}
