/*
 * Provider of GamePresenter: get calls ViewModelModule2.provideRoundPresenter, which returns a new
 * GameBroadcastPresenter each time; the factory method name and the module method name differ, so
 * trace by the call, not the name.
 */
package app.di2;

import app.gameroom.GamePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchPresenterFactory implements Provider<GamePresenter> {
  private final ViewModelModule2 module;

  public SearchPresenterFactory(ViewModelModule2 module) {
    this.module = module;
  }

  public static SearchPresenterFactory create(ViewModelModule2 module) {
    return new SearchPresenterFactory(module);
  }

  public static GamePresenter provideSearchPresenter(ViewModelModule2 viewModelModule) {
    return Preconditions.checkNotNullFromProvides(
        viewModelModule.provideRoundPresenter());
  }

  @Override
  public GamePresenter get() {
    return provideSearchPresenter(module);
  }
}
