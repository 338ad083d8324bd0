/*
 * Provider of GameSyncManager, the object with the widest set of inputs here: each get resolves
 * resources, shared preferences, an AuthManager, a GameRepository, the app.storage
 * GamesObserverRepository, an InvitationRepository and a RoomRepository, in that order, and passes
 * all seven to FirebaseModule.createGameSyncManager. Several use case factories take a
 * GameSyncManager provider, so how often this get runs decides how many managers exist, since this
 * class keeps none itself. A null result throws.
 */
package app.di2;

import android.content.SharedPreferences;
import android.content.res.Resources;

import app.jallalor.AuthManager;
import app.repository.GameRepository;
import app.storage.GamesObserverRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.InvitationRepository;
import repository.RoomRepository;
import app.jallalor.GameSyncManager;

public final class SettingsRepositoryFactory implements Provider<GameSyncManager> {
  private final FirebaseModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Holds an AuthManager provider whatever its name says; ResourceCacheFactory can supply one
   * built from the broadcast_enable resource.
   */
  private final Provider<AuthManager> settingsProvider;

  /**
   * Field names do not follow the types: networkProvider yields GameRepository, localProvider the
   * app.storage GamesObserverRepository, remoteProvider InvitationRepository and dataProvider
   * RoomRepository.
   */
  private final Provider<GameRepository> networkProvider;

  private final Provider<GamesObserverRepository> localProvider;

  private final Provider<InvitationRepository> remoteProvider;

  private final Provider<RoomRepository> dataProvider;

  public SettingsRepositoryFactory(FirebaseModule module, Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<AuthManager> settingsProvider,
      Provider<GameRepository> networkProvider, Provider<GamesObserverRepository> localProvider,
      Provider<InvitationRepository> remoteProvider, Provider<RoomRepository> dataProvider) {
    this.module = module;

    this.resourcesProvider = resourcesProvider;

    this.preferencesProvider = preferencesProvider;

    this.settingsProvider = settingsProvider;

    this.networkProvider = networkProvider;

    this.localProvider = localProvider;

    this.remoteProvider = remoteProvider;

    this.dataProvider = dataProvider;
  }

  public static SettingsRepositoryFactory create(FirebaseModule module,
      Provider<Resources> resourcesProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<AuthManager> settingsProvider, Provider<GameRepository> networkProvider,
      Provider<GamesObserverRepository> localProvider,
      Provider<InvitationRepository> remoteProvider, Provider<RoomRepository> dataProvider) {
    return new SettingsRepositoryFactory(module, resourcesProvider, preferencesProvider, settingsProvider, networkProvider, localProvider, remoteProvider, dataProvider);
  }

  public static GameSyncManager provide(FirebaseModule module, Resources resources,
      SharedPreferences sharedPreferences, AuthManager settingsManager,
      GameRepository networkSettings, GamesObserverRepository localSettings,
      InvitationRepository remoteSettings, RoomRepository dataSettings) {
    return Preconditions.checkNotNullFromProvides(
        module.createGameSyncManager(resources, sharedPreferences, settingsManager, networkSettings, localSettings, remoteSettings, dataSettings));
  }

  @Override
  public GameSyncManager get() {
    // All seven providers are queried on each call, so if the repository providers build new
    // objects, each manager gets its own set of repositories.
    return provide(module, resourcesProvider.get(), preferencesProvider.get(), settingsProvider.get(), networkProvider.get(), localProvider.get(), remoteProvider.get(), dataProvider.get());
  }
}
