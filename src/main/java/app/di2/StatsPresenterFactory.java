package app.di2;

import app.following.FollowingRequestConsentPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StatsPresenterFactory implements Provider<FollowingRequestConsentPresenter> {
  public static FollowingRequestConsentPresenter provideStatsPresenter(
      ViewModelModule2 viewModelModule) {
    return Preconditions.checkNotNullFromProvides(
        viewModelModule.provideStatsPresenter());
  }

  // Used only through the static method.
  @Override
  public FollowingRequestConsentPresenter get() {
    throw new UnsupportedOperationException();
  }
}
