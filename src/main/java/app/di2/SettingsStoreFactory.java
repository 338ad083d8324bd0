package app.di2;

import da.Preconditions;
import he.SettingsStore;
import ib.Provider;

public final class SettingsStoreFactory implements Provider {
    /**
     * Only a static path exists here. provideSettingsPresenter's result is passed through
     * Preconditions.checkNotNull.
     */
    public static SettingsStore provideSettingsStore(ViewModelModule2 viewModelModule) {
        return Preconditions.checkNotNull(viewModelModule.provideSettingsPresenter());
    }
}
