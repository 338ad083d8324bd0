/*
 * Supplies a SettingsStore by calling provideSettingsPresenter on the stored ViewModelModule2 each
 * time get() runs. This class keeps nothing between calls, and create and the constructor both
 * just store the module.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.settings.SettingsStore;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Provider<SettingsStore> {
  private final ViewModelModule2 module;

  public SettingsStoreFactory(ViewModelModule2 module) {
    this.module = module;
  }

  public static SettingsStoreFactory create(ViewModelModule2 module) {
    return new SettingsStoreFactory(module);
  }

    /**
     * provideSettingsPresenter's result is passed through
     * Preconditions.checkNotNull.
     */
    public static SettingsStore provideSettingsStore(ViewModelModule2 viewModelModule) {
        return Preconditions.checkNotNull(viewModelModule.provideSettingsPresenter());
    }

  @Override
  public SettingsStore get() {
    return provideSettingsStore(module);
  }
}
