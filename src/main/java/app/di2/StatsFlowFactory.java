/*
 * Provider of GameIdLoader: each get resolves resources, a background scheduler, a main scheduler,
 * the app.storage GamesObserverRepository, a RoomRepository and an InvitationRepository, in that
 * order, and passes them to InvitationModule.createRemoteRoomsOverview. It combines the
 * app.storage repository with both Firestore-side repositories, so one call may construct several
 * repositories if their providers do not reuse instances. Nothing is cached here and a null result
 * throws.
 */
package app.di2;

import android.content.res.Resources;

import app.storage.GamesObserverRepository;
import app.games.source.GameIdLoader;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import repository.InvitationRepository;
import repository.RoomRepository;

public final class StatsFlowFactory implements Provider<GameIdLoader> {
  private final InvitationModule module;
  private final Provider<Resources> resourcesProvider;
  private final Provider<Scheduler> dispatcherProvider;
  /**
   * Both scheduler fields share one type; only their position, third and fourth in the constructor
   * and create, keeps background and main apart.
   */
  private final Provider<Scheduler> mainProvider;
  private final Provider<GamesObserverRepository> repositoryProvider;
  /**
   * Names differ from types here too: dataRepositoryProvider yields RoomRepository and
   * castRepositoryProvider InvitationRepository, and the module receives the room repository
   * before the invitation one.
   */
  private final Provider<RoomRepository> dataRepositoryProvider;
  private final Provider<InvitationRepository> castRepositoryProvider;

  public StatsFlowFactory(InvitationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<GamesObserverRepository> repositoryProvider, Provider<RoomRepository> dataRepositoryProvider, Provider<InvitationRepository> castRepositoryProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mainProvider = mainProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.castRepositoryProvider = castRepositoryProvider;
  }

  public static StatsFlowFactory create(InvitationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<GamesObserverRepository> repositoryProvider, Provider<RoomRepository> dataRepositoryProvider, Provider<InvitationRepository> castRepositoryProvider) {
    return new StatsFlowFactory(module, resourcesProvider, dispatcherProvider, mainProvider, repositoryProvider, dataRepositoryProvider, castRepositoryProvider);
  }

  public static GameIdLoader provideStats(InvitationModule module,
      Resources resources, Scheduler dispatcher, Scheduler main,
      GamesObserverRepository repository, RoomRepository dataRepository,
      InvitationRepository castRepository) {
    return Preconditions.checkNotNullFromProvides(
        module.createRemoteRoomsOverview(resources, dispatcher, main, repository, dataRepository, castRepository));
  }

  @Override
  public GameIdLoader get() {
    // This argument order must track createRemoteRoomsOverview's parameters exactly, since the two
    // Scheduler values could be swapped without any compile error.
    return provideStats(module, resourcesProvider.get(), dispatcherProvider.get(), mainProvider.get(), repositoryProvider.get(), dataRepositoryProvider.get(), castRepositoryProvider.get());
  }
}
