/*
 * Assembles the app's object graph from plain module objects, using Dagger's DoubleCheck and
 * Provider types. The Builder checks the modules and hands them to the constructor, whose
 * initialize step wraps every shared dependency in a lazy provider, so nothing behind a provider
 * is built until its first get(). Each inject overload then fills one target's fields: shared
 * objects come from those providers, and presenters and use cases come from private helpers or
 * module calls made on every inject. The repository providers call back into the DAO inject
 * overloads before handing a repository out, so the database layer is wired at the first
 * repository use.
 */
package app.di;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.firebase.firestore.FirebaseFirestore;

import app.di2.AppModule;
import app.di2.BillingClientFactory;
import app.di2.ComputationSchedulerFactory;
import app.di2.ConfigModule;
import app.di2.DatabaseHelperFactory;
import app.di2.DatabaseModule;
import app.di2.DeprecatedModule;
import app.di2.DispatcherModule;
import app.di2.FeatureModule;
import app.di2.FirestoreFactory;
import app.di2.FirestoreGamesFactory;
import app.di2.FirestoreModule;
import app.di2.FirestoreRepositoryFactory;
import app.di2.GameDaoFactory;
import app.di2.GameFlowFactory;
import app.di2.GameRepositoryFactory;
import app.di2.GamesObserverFactory;
import app.di2.GamesPresenterFactory;
import app.di2.HistoryStoreFactory;
import app.di2.HistoryUseCaseFactory;
import app.di2.InvitationModule;
import app.di2.InvitationPresenterFactory;
import app.di2.IoSchedulerFactory;
import app.di2.MainSchedulerFactory;
import app.di2.NetworkModule;
import app.di2.OpenAdsManagerFactory;
import app.di2.PagerFlowFactory;
import app.di2.PlayerDaoFactory;
import app.di2.PlayerRepositoryFactory;
import app.di2.PlayerSearchFactory;
import app.di2.PlayerSearchModule;
import app.di2.PreferencesModule;
import app.di2.PresentationModule;
import app.di2.PurchaseModule;
import app.di2.PurchaseStatusFactory;
import app.di2.RecentGamesFlowFactory;
import app.di2.RecentUseCaseFactory;
import app.di2.ResourceBooleanProvider;
import app.di2.ResourceCacheFactory;
import app.di2.ResourcesFactory;
import app.di2.RoundDaoFactory;
import app.di2.RoundFlowFactory;
import app.di2.RoundPresenterFactory;
import app.di2.ScoreAppFactory;
import app.di2.ScoreUseCaseFactory;
import app.di2.SearchPresenterFactory;
import app.di2.SearchUseCaseFactory;
import app.di2.SettingsRepositoryFactory;
import app.di2.SettingsStoreFactory;
import app.di2.SharedPreferencesFactory;
import app.di2.StatsDaoFactory;
import app.di2.StatsFlowFactory;
import app.di2.StatsPresenterFactory;
import app.di2.StatsStoreFactory;
import app.di2.SyncServiceFactory;
import app.di2.UserStoreFactory;
import app.di2.ViewModelModule;
import app.di2.ViewModelModule2;

import app.following.ScoreEntry;
import app.game.history.CreateGameHistoryPresenter;
import app.game.history.GameHistoryPresenter;
import app.game.history.GameHistoryPresenterFieldSetters;
import app.game.history.GameHistoryPresenterImplFieldSetters;
import app.gamemanagement.GameManagementComponent;
import app.gameroom.GameBroadcastPresenter;
import app.gameroom.GamePresenterInjector;
import app.gameview.GameDetailInjector;
import app.gameview.GameDetailPresenter;
import app.gameview.RemoteGamePresenterImpl;
import app.gameview.ViewInjector;
import app.injection2.AppFieldSetters;
import app.jallalor.AuthManager;
import app.jallalor.GameSyncManager;
import app.jallalor.NewGameLogger;
import app.jallalor.round.RoundEntryInjector;
import app.jallalor.round.RoundEntryPresenter;
import app.jallalor.round.RoundFragmentInjector;
import app.menu.GameManagementInjector;
import app.menu.PlayerStatisticsInjector;
import app.menu.ScoreBoardInjector;
import app.newgame.AbstractNewGameFragmentInjector;
import app.newgame.NewGameFragmentInjector;
import app.newgame.NewGamePresenterImpl;
import app.newgame.NewGamePresenterResourcesInjector;
import app.players.DialogCompat;
import app.players.presentation.PlayersFragmentInjector;
import app.players.presentation.PlayersPresenterImpl;
import app.players.presentation.PresenterResourcesInjector;
import app.players.ui.PlayersPresenter;
import app.players.ui.PresenterFieldSetters;
import app.playersearch.PlayerSearchPresenterImpl;
import app.repository.GameRepository;
import app.repository.PlayerRepository;
import app.repository.RoundRepository;
import app.room.GameRoomPresenterImpl;
import app.room.GameRoomPresenterInjector;
import app.room.RemoteRoomPresenterImpl;
import app.room.RemoteRoomPresenterInjector;
import app.rooms.join.ConcreteJoinPresenter;
import app.rooms.join.GamesFollowingInjector;
import app.rooms.join.JoinPresenterInjector;
import app.scoreboard.AJallalorScoreBoardFragmentInjector;
import app.scoreboard.LocalScoreBoardPresenterImpl;
import app.scoreboard.RemoteScoreBoardFragmentInjector;
import app.scoreboard.RemoteScoreBoardPresenterImpl;
import app.scoreboard.ScoreBoardBasePresenterInjector;
import app.scoreboard.ScoreBoardFragmentInjector;
import app.scoreboard2.GameHistoryItemViewHolder;
import app.scoreboard2.GameTypeHeaderViewHolder;
import app.scoreboard2.PlayerViewHolder;
import app.scoreboard2.ProductViewHolder;
import app.scoreboard2.ProductViewHolderInjector;
import app.scoreboard2.RoundScoreViewHolder;
import app.scoreboard2.ScoreRowHolder;
import app.scoreboard2.TrackingViewHolder;
import app.scoreboard2.TrackingViewHolderInjector;
import app.settings.RemoveAdsAdapter;
import app.stats.GameQueryDao;
import app.stats.JallalorDatabaseHelper;
import app.stats.PlayerDao2;
import app.stats.PlayerRoundSource;
import app.storage.GamesObserverRepository;
import app.ui.gamemanagement.GameManagementPresenterImpl;
import app.util2.BitmapSharer;
import app.util2.TrackingInjector;

import app.repository.GameLoaderInjector;
import app.repository.PlayerLoaderInjector;
import app.repository.RoundCallbackInjector;
import app.storage.SettingsInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import belotestatistics.PlayerStatisticsJallalorPresenter;
import coinchestatistics.PlayerStatisticsCoinchePresenter;
import io.reactivex.Scheduler;
import javax.inject.Provider;

import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.internal.components.ApplicationComponent;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;
import net.weltanex.belotescore.ui.activity.ScorePromoteFragment;
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity;
import net.weltanex.belotescore.ui.custom.DigitScoreInput;
import net.weltanex.belotescore.ui.custom.LitigeChoiceView;
import net.weltanex.belotescore.ui.custom.LitigeChoiceViewInjector;
import net.weltanex.belotescore.ui.custom.StickyHintAutoCompleteTextView;
import net.weltanex.belotescore.ui.custom.StickyHintAutoCompleteTextViewInjector;
import net.weltanex.belotescore.ui.custom.SuitSelector;
import net.weltanex.belotescore.ui.custom.SuitSelectorInjector;
import net.weltanex.belotescore.ui.custom.preferences.CoincheContractPreferencesView;
import net.weltanex.belotescore.ui.custom.preferences.DeclarationsPreferencesView;
import net.weltanex.belotescore.ui.custom.preferences.EndGamePreferencesView;
import net.weltanex.belotescore.ui.custom.preferences.JallalorContractPreferencesView;
import net.weltanex.belotescore.ui.custom.preferences.NoTrumpsAllTrumpsChoiceView;
import net.weltanex.belotescore.ui.custom.preferences.RoundRulesPreferencesView;
import net.weltanex.belotescore.ui.fragment.follow.GamesFollowingFragment;
import net.weltanex.belotescore.ui.fragment.followingrequest.FollowingRequestConsentFragment;
import net.weltanex.belotescore.ui.fragment.gamebroadcast.GameBroadcastFragment;
import net.weltanex.belotescore.ui.fragment.gamemanagement.GameManagementFragment;
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment;
import net.weltanex.belotescore.ui.fragment.newgame.NewGameFragment;
import net.weltanex.belotescore.ui.fragment.players.PlayersFragment;
import net.weltanex.belotescore.ui.fragment.playerstatisticsbelote.PlayerStatisticsJallalorFragment;
import net.weltanex.belotescore.ui.fragment.playerstatisticscoinche.PlayerStatisticsCoincheFragment;
import net.weltanex.belotescore.ui.fragment.privacypolicy.PrivacyPolicyFragment;
import net.weltanex.belotescore.ui.fragment.removeads.RemoveAdsFragment;
import net.weltanex.belotescore.ui.fragment.round.RoundFragment;
import net.weltanex.belotescore.ui.fragment.rules.CoincheRulesFragment;
import net.weltanex.belotescore.ui.fragment.rules.JallalorRulesFragment;
import net.weltanex.belotescore.ui.fragment.rules.RulesFragment;
import net.weltanex.belotescore.ui.fragment.scoreboard.RemoteScoreBoardFragment;
import net.weltanex.belotescore.ui.fragment.scoreboard.ScoreBoardFragment;
import net.weltanex.belotescore.ui.fragment.settings.CoincheContractDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.DarkModeDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.EndGameDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.JallalorContractDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.RoundRulesDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.ScorePreferenceFragment;
import net.weltanex.monetization.business.BillingClientLifecycle;
import net.weltanex.monetization.business.ConfigStore;
import net.weltanex.monetization.business.PurchaseStatusManager;

import repository.InvitationRepository;
import repository.RoomRepository;

/**
 * The graph, written by hand: the modules carry no annotations, so nothing generates it. The app,
 * its resources, preferences, schedulers, database, repositories, billing and trackers are made
 * once; use cases and presenters are made anew for each target.
 * The three schedulers stay apart: io for the repositories and the use cases' ioScheduler,
 * computation for the use cases' backgroundScheduler, main for their mainScheduler.
 */
public final class ApplicationComponentImpl implements ApplicationComponent {
  /**
   * These five modules are kept as fields because helpers and inject overloads call them after
   * construction; the other modules are read only while initialize builds the providers.
   */
  private final PresentationModule presentationModule;
  private final InvitationModule invitationModule;
  private final PlayerSearchModule playerSearchModule;
  private final ViewModelModule2 viewModelModule2;
  private final FeatureModule featureModule;

  /**
   * Each provider is assigned once in initialize and wrapped in DoubleCheck. The first get()
   * builds the object, and every later get() returns that same instance, even when several threads
   * ask at once.
   */
  private Provider<ScoreApp> scoreAppProvider;
  private Provider<Resources> resourcesProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<Scheduler> ioSchedulerProvider;
  private Provider<Scheduler> computationSchedulerProvider;
  private Provider<Scheduler> mainSchedulerProvider;
  /**
   * One helper, shared by the four DAO providers below.
   */
  private Provider<JallalorDatabaseHelper> databaseHelperProvider;
  private Provider<GameQueryDao> gameDaoProvider;
  private Provider<app.stats.GamesObserverRepository> gamesObserverDaoProvider;
  private Provider<PlayerDao2> playerDaoProvider;
  private Provider<PlayerRoundSource> roundDaoProvider;
  private Provider<FirebaseFirestore> firestoreProvider;
  /**
   * Held as providers, so a repository and the DAO it receives are created only when some target
   * first asks for that repository.
   */
  private Provider<GameRepository> gameRepositoryProvider;
  private Provider<GamesObserverRepository> gamesObserverRepositoryProvider;
  private Provider<PlayerRepository> playerRepositoryProvider;
  private Provider<RoundRepository> roundRepositoryProvider;
  private Provider<InvitationRepository> invitationRepositoryProvider;
  private Provider<RoomRepository> roomRepositoryProvider;
  private Provider<AuthManager> authManagerProvider;
  private Provider<GameSyncManager> gameSyncManagerProvider;
  private Provider<BillingClientLifecycle> billingClientLifecycleProvider;
  private Provider<PurchaseStatusManager> purchaseStatusManagerProvider;
  private Provider<ConfigStore> configStoreProvider;
  /**
   * Holds the NewGameLogger built from the preferences module. ScoreApp, several fragments, the
   * tracking rows and the bitmap sharer all receive this one instance.
   */
  private Provider<NewGameLogger> trackingManagerProvider;

  /**
   * Private: instances come only from Builder.build(), which has already rejected or replaced null
   * modules.
   */
  private ApplicationComponentImpl(AppModule appModule, DispatcherModule dispatcherModule,
      DatabaseModule databaseModule, NetworkModule networkModule, FirestoreModule firestoreModule,
      PurchaseModule purchaseModule, InvitationModule invitationModule,
      PresentationModule presentationModule, PreferencesModule preferencesModule,
      PlayerSearchModule playerSearchModule, ViewModelModule2 viewModelModule2,
      FeatureModule featureModule, ResourceBooleanProvider resourceBooleanProvider) {
    this.presentationModule = presentationModule;
    this.invitationModule = invitationModule;
    this.playerSearchModule = playerSearchModule;
    this.viewModelModule2 = viewModelModule2;
    this.featureModule = featureModule;
    // initialize runs last and only once; afterwards every provider field is set, since each is
    // assigned unconditionally.
    initialize(appModule, dispatcherModule, databaseModule, networkModule, firestoreModule, purchaseModule, preferencesModule, resourceBooleanProvider);
  }

  /**
   * Entry point: set the modules on the returned builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Factories receive provider fields as arguments, so each field must
   * be assigned above the line that passes it. For example, databaseHelperProvider feeds all four
   * DAO factories and would reach them as null if it were moved below them.
   */
  private void initialize(AppModule appModule, DispatcherModule dispatcherModule,
      DatabaseModule databaseModule, NetworkModule networkModule, FirestoreModule firestoreModule, PurchaseModule purchaseModule,
      PreferencesModule preferencesModule, ResourceBooleanProvider resourceBooleanProvider) {
    // DoubleCheck.provider only wraps; the object behind it is built at its first get() and then
    // kept.
    this.scoreAppProvider = DoubleCheck.provider(ScoreAppFactory.create(appModule));
    this.resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(appModule));
    // Resources and preferences come from the app module and are reused by most targets below.
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModule));
    // The io, computation and main schedulers are three separate singletons from the dispatcher
    // module, which build() creates when none was set.
    this.ioSchedulerProvider = DoubleCheck.provider(IoSchedulerFactory.create(dispatcherModule));
    this.computationSchedulerProvider = DoubleCheck.provider(ComputationSchedulerFactory.create(dispatcherModule));
    // The main scheduler reaches use cases through main().
    this.mainSchedulerProvider = DoubleCheck.provider(MainSchedulerFactory.create(dispatcherModule));
    // The helper itself is built at the first get() of any DAO, which happens inside the first
    // get() of a repository.
    this.databaseHelperProvider = DoubleCheck.provider(DatabaseHelperFactory.create(databaseModule));
    // All four DAO factories take the same databaseHelperProvider, so every DAO works on one
    // helper instance.
    this.gameDaoProvider = DoubleCheck.provider(GameDaoFactory.create(databaseModule, databaseHelperProvider));
    this.gamesObserverDaoProvider = DoubleCheck.provider(PlayerDaoFactory.create(databaseModule, databaseHelperProvider));
    this.playerDaoProvider = DoubleCheck.provider(RoundDaoFactory.create(databaseModule, databaseHelperProvider));
    this.roundDaoProvider = DoubleCheck.provider(StatsDaoFactory.create(databaseModule, databaseHelperProvider));
    this.firestoreProvider = DoubleCheck.provider(FirestoreFactory.create(firestoreModule));
    // The repositories get their DAO through their own inject, right after they are made.
    final GameRepositoryFactory gameRepositoryFactory = GameRepositoryFactory.create(firestoreModule, ioSchedulerProvider);
    // The DoubleCheck around the anonymous provider makes the factory call and the DAO inject run
    // only once; without it, every get() would build and inject a new repository.
    this.gameRepositoryProvider = DoubleCheck.provider(new Provider<GameRepository>() {
      @Override
      public GameRepository get() {
        GameRepository repository = gameRepositoryFactory.get();
        // The cast picks the inject(GameLoaderInjector) overload and throws ClassCastException if
        // the repository does not implement that type. The overload reads gameDaoProvider at this
        // moment, so on first use the DAO and its database helper are built here.
        inject((GameLoaderInjector) repository);
        return repository;
      }
    });
    // Same pattern as the game repository: the factory takes the module and the io scheduler, and
    // the provider adds the DAO before returning.
    final GamesObserverFactory gamesObserverFactory = GamesObserverFactory.create(firestoreModule, ioSchedulerProvider);
    this.gamesObserverRepositoryProvider = DoubleCheck.provider(new Provider<GamesObserverRepository>() {
      @Override
      public GamesObserverRepository get() {
        GamesObserverRepository repository = gamesObserverFactory.get();
        // inject(SettingsInjector) sets the DAO from gamesObserverDaoProvider.
        inject((SettingsInjector) repository);
        return repository;
      }
    });
    final PlayerRepositoryFactory playerRepositoryFactory = PlayerRepositoryFactory.create(firestoreModule, ioSchedulerProvider);
    this.playerRepositoryProvider = DoubleCheck.provider(new Provider<PlayerRepository>() {
      @Override
      public PlayerRepository get() {
        PlayerRepository repository = playerRepositoryFactory.get();
        // inject(PlayerLoaderInjector) sets the DAO from playerDaoProvider.
        inject((PlayerLoaderInjector) repository);
        return repository;
      }
    });
    this.roundRepositoryProvider = DoubleCheck.provider(new Provider<RoundRepository>() {
      @Override
      public RoundRepository get() {
        // There is no factory class here. The module method runs inside get() with the io
        // scheduler, and a null result throws NullPointerException before any inject.
        RoundRepository repository = Preconditions.checkNotNull(firestoreModule.provideDataSettings(ioSchedulerProvider.get()));
        inject((RoundCallbackInjector) repository);
        return repository;
      }
    });
    // The invitation and room repositories both take the one FirebaseFirestore provider along with
    // the io scheduler.
    this.invitationRepositoryProvider = DoubleCheck.provider(FirestoreRepositoryFactory.create(networkModule, ioSchedulerProvider, firestoreProvider));
    this.roomRepositoryProvider = DoubleCheck.provider(FirestoreGamesFactory.create(networkModule, ioSchedulerProvider, firestoreProvider));
    // The auth manager is built only from the resource boolean provider and resources.
    this.authManagerProvider = DoubleCheck.provider(ResourceCacheFactory.create(resourceBooleanProvider, resourcesProvider));
    // Must stay below the four repository providers and authManagerProvider, which it receives as
    // arguments. The sync manager it yields is handed to many use cases and presenters below.
    this.gameSyncManagerProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(networkModule, resourcesProvider, sharedPreferencesProvider, authManagerProvider, gameRepositoryProvider, gamesObserverRepositoryProvider, invitationRepositoryProvider, roomRepositoryProvider));
    // Billing client singleton, shared by ScoreApp, the management activity, the product rows, the
    // remove-ads fragment and its presenter.
    this.billingClientLifecycleProvider = DoubleCheck.provider(BillingClientFactory.create(purchaseModule));
    // The purchase status manager is built from the purchase module and preferences;
    // configStoreProvider takes it next.
    this.purchaseStatusManagerProvider = DoubleCheck.provider(PurchaseStatusFactory.create(purchaseModule, sharedPreferencesProvider));
    // Must stay below purchaseStatusManagerProvider, which it takes along with preferences.
    this.configStoreProvider = DoubleCheck.provider(OpenAdsManagerFactory.create(purchaseModule, sharedPreferencesProvider, purchaseStatusManagerProvider));
    this.trackingManagerProvider = DoubleCheck.provider(SyncServiceFactory.create(preferencesModule));
  }

  // Use cases and presenters: a new one for each target.

  private Resources resources() {
    // Each scheduler and resource helper calls get() on a DoubleCheck provider, so repeated calls
    // within one inject return the same instance.
    return resourcesProvider.get();
  }

  /**
   * background() gives the computation scheduler; most use cases below take it in the slot before
   * main().
   */
  private Scheduler background() {
    return computationSchedulerProvider.get();
  }

  /**
   * io() feeds the players merge use case and the three game update use cases of the detail
   * presenter.
   */
  private Scheduler io() {
    return ioSchedulerProvider.get();
  }

  /**
   * In every module call below, main() is passed right after the background or io scheduler.
   */
  private Scheduler main() {
    return mainSchedulerProvider.get();
  }

  /**
   * featureModule returns a general store. The cast throws ClassCastException unless that store is
   * a PlayersPresenter, and inject then fills its five fields through the PlayersPresenter
   * overload.
   */
  private PlayersPresenter playersView() {
    PlayersPresenter presenter = (PlayersPresenter) HistoryStoreFactory.provideHistoryStore(featureModule);
    inject(presenter);
    return presenter;
  }

  private GameManagementPresenterImpl gameManagementPresenter() {
    // Obtained and cast the same way; its inject overload sets no field, so the presenter is used
    // as the module made it.
    GameManagementPresenterImpl presenter = (GameManagementPresenterImpl) StatsStoreFactory.provideStatsStore(featureModule);
    inject(presenter);
    return presenter;
  }

  private PlayersPresenterImpl playersPresenter() {
    // The player setup use case goes to the constructor and inject adds resources, so the
    // presenter has both before any fragment receives it.
    PlayersPresenterImpl presenter = new PlayersPresenterImpl(Preconditions.checkNotNull(presentationModule.createPlayerSetup(resources(), background(), main(), playerRepositoryProvider.get())));
    inject(presenter);
    return presenter;
  }

  private RoundEntryPresenter roundPresenter() {
    // Starts empty: its two use cases, preferences and resources all arrive through
    // inject(RoundEntryPresenter).
    RoundEntryPresenter presenter = new RoundEntryPresenter();
    inject(presenter);
    return presenter;
  }

  private NewGamePresenterImpl newGamePresenter() {
    // Two use cases go to the constructor, both on the computation and main schedulers. The game
    // flow also takes the game and player repositories and the sync manager, while the lookup
    // takes only the game repository.
    NewGamePresenterImpl presenter = new NewGamePresenterImpl(
        GameFlowFactory.provideGameFlow(presentationModule, resources(), background(), main(), gameRepositoryProvider.get(), playerRepositoryProvider.get(), gameSyncManagerProvider.get()),
        Preconditions.checkNotNull(invitationModule.createGameLookup(resources(), background(), main(), gameRepositoryProvider.get())));
    inject(presenter);
    return presenter;
  }

  private PlayerSearchPresenterImpl playerSearchPresenter() {
    // Both player use cases are requested before the module builds the presenter, and the cast
    // requires that result to be a PlayerSearchPresenterImpl.
    PlayerSearchPresenterImpl presenter = (PlayerSearchPresenterImpl) PlayerSearchFactory.providePlayerSearch(playerSearchModule,
        Preconditions.checkNotNull(invitationModule.createPlayerLookup(resources(), background(), main(), playerRepositoryProvider.get())),
        Preconditions.checkNotNull(invitationModule.createPlayerProfile(resources(), background(), main(), playerRepositoryProvider.get())));
    inject(presenter);
    return presenter;
  }

  private LocalScoreBoardPresenterImpl localScoreBoardPresenter() {
    // The local and remote board presenters are both built empty. Each then gets resources, a
    // statistics use case, a sharing use case and the auth manager from its inject overload.
    LocalScoreBoardPresenterImpl presenter = new LocalScoreBoardPresenterImpl();
    inject(presenter);
    return presenter;
  }

  private RemoteScoreBoardPresenterImpl remoteScoreBoardPresenter() {
    // Stays empty until inject(RemoteScoreBoardPresenterImpl) adds the same four kinds of fields
    // as the local one.
    RemoteScoreBoardPresenterImpl presenter = new RemoteScoreBoardPresenterImpl();
    inject(presenter);
    return presenter;
  }

  private RemoteRoomPresenterImpl remoteRoomPresenter() {
    // Gets an invitation queue and the sync manager through its inject overload.
    RemoteRoomPresenterImpl presenter = new RemoteRoomPresenterImpl();
    inject(presenter);
    return presenter;
  }

  private GameRoomPresenterImpl gameRoomPresenter() {
    // Starts empty; its inject overload adds two room observers, the auth manager and an
    // invitation list use case.
    GameRoomPresenterImpl presenter = new GameRoomPresenterImpl();
    inject(presenter);
    return presenter;
  }

  private GameDetailPresenter gameDetailPresenter() {
    // The inner remote room presenter is built and injected first, so it is complete when the
    // constructor receives it; each detail presenter has its own inner one.
    GameDetailPresenter presenter = new GameDetailPresenter(remoteRoomPresenter());
    inject(presenter);
    return presenter;
  }

  private RemoteGamePresenterImpl remoteGamePresenter() {
    // Same nesting as gameDetailPresenter, with a new game room presenter inside that carries its
    // room observers and the auth manager.
    RemoteGamePresenterImpl presenter = new RemoteGamePresenterImpl(gameRoomPresenter());
    inject(presenter);
    return presenter;
  }

  // The targets.

  @Override
  public void inject(ScoreApp scoreApp) {
    // All five values are shared singletons, so injecting the app twice sets the same objects
    // again.
    AppFieldSetters.setRepository(scoreApp, billingClientLifecycleProvider.get());
    AppFieldSetters.setDefaults(scoreApp, configStoreProvider.get());
    AppFieldSetters.setStore(scoreApp, purchaseStatusManagerProvider.get());
    // This is the same SharedPreferences singleton that the views, fragments and presenters below
    // receive.
    AppFieldSetters.setPreferences(scoreApp, sharedPreferencesProvider.get());
    AppFieldSetters.setNavigator(scoreApp, trackingManagerProvider.get());
  }

  @Override
  public void inject(GameManagementActivity gameManagementActivity) {
    // The activity gets a presenter from featureModule on each inject, next to the same billing,
    // purchase status and preferences singletons that other targets receive.
    gameManagementActivity.setScoreApp(scoreAppProvider.get());
    // The billing client and purchase status manager are the same objects ScoreApp holds.
    GameManagementInjector.setGameManager(gameManagementActivity, billingClientLifecycleProvider.get());
    GameManagementInjector.setSessionStore(gameManagementActivity, purchaseStatusManagerProvider.get());
    GameManagementInjector.setPreferences(gameManagementActivity, sharedPreferencesProvider.get());
    app.ui.gamemanagement.GameManagementInjector.injectPresenter(gameManagementActivity, gameManagementPresenter());
  }

  @Override
  public void inject(PlayerStatisticsActivity playerStatisticsActivity) {
    // Each activity gets the app singleton through setScoreApp, the same object the fragments
    // receive.
    playerStatisticsActivity.setScoreApp(scoreAppProvider.get());
    // playersView asks featureModule for a presenter on each activity inject.
    PlayerStatisticsInjector.setStatsProvider(playerStatisticsActivity, playersView());
  }

  @Override
  public void inject(RemoteScoreBoardActivity remoteScoreBoardActivity) {
    remoteScoreBoardActivity.setScoreApp(scoreAppProvider.get());
    // Both board activities take the purchase status manager and preferences through the same
    // injector; they differ only in the presenter below.
    ScoreBoardInjector.setScoreBoardManager(remoteScoreBoardActivity, purchaseStatusManagerProvider.get());
    ScoreBoardInjector.setScoreBoardPreferences(remoteScoreBoardActivity, sharedPreferencesProvider.get());
    // Assigned directly to the field. Its inner game room presenter is built and injected inside
    // remoteGamePresenter.
    remoteScoreBoardActivity.presenter = remoteGamePresenter();
  }

  @Override
  public void inject(ScoreBoardActivity scoreBoardActivity) {
    scoreBoardActivity.setScoreApp(scoreAppProvider.get());
    ScoreBoardInjector.setScoreBoardManager(scoreBoardActivity, purchaseStatusManagerProvider.get());
    ScoreBoardInjector.setScoreBoardPreferences(scoreBoardActivity, sharedPreferencesProvider.get());
    // The local board activity gets gameDetailPresenter, which already holds an injected remote
    // room presenter.
    scoreBoardActivity.presenter = gameDetailPresenter();
  }

  @Override
  public void inject(PlayersPresenterImpl playersPresenterImpl) {
    // Only resources are set here; the player setup use case came through the constructor in
    // playersPresenter.
    PresenterResourcesInjector.injectResources(playersPresenterImpl, resources());
  }

  @Override
  public void inject(GameManagementPresenterImpl gameManagementPresenterImpl) {
  }

  @Override
  public void inject(RoundEntryPresenter roundEntryPresenter) {
    // The create and update use cases are requested on each inject. Both take the round repository
    // and the sync manager, and the create one also takes the game repository and preferences.
    RoundEntryInjector.setCreateRoundUseCase(roundEntryPresenter, RoundFlowFactory.provideRoundFlow(presentationModule, resources(), background(), main(), roundRepositoryProvider.get(), gameRepositoryProvider.get(), sharedPreferencesProvider.get(), gameSyncManagerProvider.get()));
    RoundEntryInjector.setUpdateRoundUseCase(roundEntryPresenter, ScoreUseCaseFactory.provideScoreUseCase(presentationModule, resources(), background(), main(), roundRepositoryProvider.get(), gameSyncManagerProvider.get()));
    // The presenter also keeps preferences and resources of its own, besides those handed to the
    // create use case.
    RoundEntryInjector.setSharedPreferences(roundEntryPresenter, sharedPreferencesProvider.get());
    RoundEntryInjector.setResources(roundEntryPresenter, resources());
  }

  @Override
  public void inject(PlayersPresenter playersPresenter) {
    // Five fields are set, four of them use cases requested on this call. The merge use case is
    // the only one given the io scheduler rather than the computation one.
    PresenterFieldSetters.setPlayersFragment(playersPresenter, Preconditions.checkNotNull(presentationModule.createPlayerSetup(resources(), background(), main(), playerRepositoryProvider.get())));
    PresenterFieldSetters.setCounts(playersPresenter, Preconditions.checkNotNull(presentationModule.createPlayerList(resources(), background(), main(), playerRepositoryProvider.get())));
    PresenterFieldSetters.setMergeUseCase(playersPresenter, Preconditions.checkNotNull(presentationModule.createIoTask(resources(), io(), main(), playerRepositoryProvider.get())));
    PresenterFieldSetters.setResources(playersPresenter, resources());
    // The update use case comes from RecentGamesFlowFactory and is built on the player repository,
    // like the other three.
    PresenterFieldSetters.setUpdateUseCase(playersPresenter, RecentGamesFlowFactory.provideRecentGames(invitationModule, resources(), background(), main(), playerRepositoryProvider.get()));
  }

  @Override
  public void inject(GameRoomPresenterImpl gameRoomPresenterImpl) {
    // The two room observers take only the room repository and no schedulers; the invitation list
    // use case runs on the computation and main schedulers.
    GameRoomPresenterInjector.injectObserveRoomUseCase(gameRoomPresenterImpl, Preconditions.checkNotNull(invitationModule.createFollowingQueue(roomRepositoryProvider.get())));
    // This auth manager singleton is shared with the join and broadcast presenters and with the
    // board presenters and fragments.
    GameRoomPresenterInjector.injectAuthenticationManager(gameRoomPresenterImpl, authManagerProvider.get());
    GameRoomPresenterInjector.injectNotifyObservationUseCase(gameRoomPresenterImpl, Preconditions.checkNotNull(invitationModule.createInvitationList(resources(), background(), main(), invitationRepositoryProvider.get())));
    GameRoomPresenterInjector.injectObserveRecentRoomUseCase(gameRoomPresenterImpl, Preconditions.checkNotNull(invitationModule.createFollowingRequest(roomRepositoryProvider.get())));
  }

  @Override
  public void inject(RemoteRoomPresenterImpl remoteRoomPresenterImpl) {
    // Calls the same module method as inject(ConcreteJoinPresenter) to get its invitation queue.
    RemoteRoomPresenterInjector.injectObserveInvitationUseCase(remoteRoomPresenterImpl, Preconditions.checkNotNull(invitationModule.createInvitationQueue(invitationRepositoryProvider.get())));
    // The same sync manager singleton goes to the detail and broadcast presenters and to many use
    // cases.
    RemoteRoomPresenterInjector.injectRemoteRoomSynchronisationManager(remoteRoomPresenterImpl, gameSyncManagerProvider.get());
  }

  @Override
  public void inject(LocalScoreBoardPresenterImpl localScoreBoardPresenterImpl) {
    // Same four fields as the remote board presenter below. The statistics use case is built from
    // the player and game repositories, and the sharing one from resources and schedulers alone.
    ScoreBoardBasePresenterInjector.injectResources(localScoreBoardPresenterImpl, resources());
    ScoreBoardBasePresenterInjector.injectGetGameSummaryStatisticsUseCase(localScoreBoardPresenterImpl, Preconditions.checkNotNull(presentationModule.createPlayerGameState(resources(), background(), main(), playerRepositoryProvider.get(), gameRepositoryProvider.get())));
    ScoreBoardBasePresenterInjector.injectGenerateScoreSharingAssetsUseCase(localScoreBoardPresenterImpl, Preconditions.checkNotNull(presentationModule.createBackgroundPresenter(resources(), background(), main())));
    ScoreBoardBasePresenterInjector.injectAuthenticationManager(localScoreBoardPresenterImpl, authManagerProvider.get());
  }

  @Override
  public void inject(RemoteScoreBoardPresenterImpl remoteScoreBoardPresenterImpl) {
    ScoreBoardBasePresenterInjector.injectResources(remoteScoreBoardPresenterImpl, resources());
    ScoreBoardBasePresenterInjector.injectGetGameSummaryStatisticsUseCase(remoteScoreBoardPresenterImpl, Preconditions.checkNotNull(presentationModule.createPlayerGameState(resources(), background(), main(), playerRepositoryProvider.get(), gameRepositoryProvider.get())));
    ScoreBoardBasePresenterInjector.injectGenerateScoreSharingAssetsUseCase(remoteScoreBoardPresenterImpl, Preconditions.checkNotNull(presentationModule.createBackgroundPresenter(resources(), background(), main())));
    ScoreBoardBasePresenterInjector.injectAuthenticationManager(remoteScoreBoardPresenterImpl, authManagerProvider.get());
  }

  @Override
  public void inject(GameDetailPresenter gameDetailPresenter) {
    // Six use cases are requested here: the three update ones on the io scheduler, and the two
    // delete ones and the load one on the computation scheduler. injectGameRepository receives the
    // sync manager singleton.
    ViewInjector.setResources(gameDetailPresenter, resources());
    ViewInjector.setSharedPreferences(gameDetailPresenter, sharedPreferencesProvider.get());
    GameDetailInjector.injectDeleteGameUseCase(gameDetailPresenter, Preconditions.checkNotNull(invitationModule.createGameSetup(resources(), background(), main(), gameRepositoryProvider.get())));
    // Besides the round repository, the delete round use case also takes the sync manager.
    GameDetailInjector.injectDeleteRoundUseCase(gameDetailPresenter, Preconditions.checkNotNull(presentationModule.createRoundPresenter(resources(), background(), main(), roundRepositoryProvider.get(), gameSyncManagerProvider.get())));
    GameDetailInjector.injectLoadGameUseCase(gameDetailPresenter, Preconditions.checkNotNull(invitationModule.createGameLookup(resources(), background(), main(), gameRepositoryProvider.get())));
    GameDetailInjector.injectGameRepository(gameDetailPresenter, gameSyncManagerProvider.get());
    GameDetailInjector.injectUpdateGameDealerUseCase(gameDetailPresenter, SearchUseCaseFactory.provideSearchUseCase(presentationModule, resources(), io(), main(), gameRepositoryProvider.get(), gameSyncManagerProvider.get()));
    GameDetailInjector.injectUpdateGameEndStatusUseCase(gameDetailPresenter, RecentUseCaseFactory.provideRecentUseCase(presentationModule, resources(), io(), main(), gameRepositoryProvider.get(), gameSyncManagerProvider.get()));
    GameDetailInjector.injectUpdateGameParametersUseCase(gameDetailPresenter, HistoryUseCaseFactory.provideHistoryUseCase(presentationModule, resources(), io(), main(), gameRepositoryProvider.get(), gameSyncManagerProvider.get()));
  }

  @Override
  public void inject(RemoteGamePresenterImpl remoteGamePresenterImpl) {
    // Only resources and preferences are set; the use cases live in the inner game room presenter.
    ViewInjector.setResources(remoteGamePresenterImpl, resources());
    ViewInjector.setSharedPreferences(remoteGamePresenterImpl, sharedPreferencesProvider.get());
  }

  @Override
  public void inject(PlayerSearchPresenterImpl playerSearchPresenterImpl) {
  }

  @Override
  public void inject(ConcreteJoinPresenter concreteJoinPresenter) {
    // The observe use cases take a repository only; the request access use case also takes
    // resources and the computation and main schedulers.
    JoinPresenterInjector.setAuthenticationManager(concreteJoinPresenter, authManagerProvider.get());
    JoinPresenterInjector.setObserveInvitationUseCase(concreteJoinPresenter, Preconditions.checkNotNull(invitationModule.createInvitationQueue(invitationRepositoryProvider.get())));
    JoinPresenterInjector.setObserveRecentRoomUseCase(concreteJoinPresenter, Preconditions.checkNotNull(invitationModule.createFollowingRequest(roomRepositoryProvider.get())));
    // Of the use cases set here, only the request access one comes from a factory class rather
    // than a module method.
    JoinPresenterInjector.setRequestAccessUseCase(concreteJoinPresenter, InvitationPresenterFactory.provideInvitationPresenter(invitationModule, resources(), background(), main(), invitationRepositoryProvider.get()));
  }

  @Override
  public void inject(GameBroadcastPresenter gameBroadcastPresenter) {
    GamePresenterInjector.setAuthenticationManager(gameBroadcastPresenter, authManagerProvider.get());
    // The remote game use case takes the room, invitation, game and games observer repositories
    // together.
    GamePresenterInjector.setCreateRemoteGameUseCase(gameBroadcastPresenter, Preconditions.checkNotNull(invitationModule.createRemoteRoomPresenter(resources(), background(), main(), roomRepositoryProvider.get(), invitationRepositoryProvider.get(), gameRepositoryProvider.get(), gamesObserverRepositoryProvider.get())));
    // The invitation use case comes from PagerFlowFactory, with the invitation repository only.
    GamePresenterInjector.setGetInvitationUseCase(gameBroadcastPresenter, PagerFlowFactory.provideFlow(invitationModule, resources(), background(), main(), invitationRepositoryProvider.get()));
    GamePresenterInjector.setRemoteRoomSynchronisationManager(gameBroadcastPresenter, gameSyncManagerProvider.get());
    GamePresenterInjector.setResources(gameBroadcastPresenter, resources());
    GamePresenterInjector.setSharedPreferences(gameBroadcastPresenter, sharedPreferencesProvider.get());
  }

  @Override
  public void inject(ScoreEntry scoreEntry) {
    // Assigned directly; the use case takes the games observer, room and invitation repositories.
    scoreEntry.answerRequestUseCase = StatsFlowFactory.provideStats(invitationModule, resources(), background(), main(), gamesObserverRepositoryProvider.get(), roomRepositoryProvider.get(), invitationRepositoryProvider.get());
  }

  @Override
  public void inject(RemoveAdsAdapter removeAdsAdapter) {
    // The billing singleton, the same object inject(RemoveAdsFragment) puts on the fragment.
    removeAdsAdapter.billingClientLifecycle = billingClientLifecycleProvider.get();
  }

  @Override
  public void inject(GameManagementComponent gameManagementComponent) {
  }

  @Override
  public void inject(CreateGameHistoryPresenter createGameHistoryPresenter) {
    // The cast picks inject(GameHistoryPresenter); without it, the call would resolve to this same
    // overload and recurse without end. That overload sets resources and the delete use case
    // before the two fields below.
    inject((GameHistoryPresenter) createGameHistoryPresenter);
    // The game flow is made as in newGamePresenter, from the game and player repositories and the
    // sync manager.
    GameHistoryPresenterImplFieldSetters.setCreateGameUseCase(createGameHistoryPresenter, GameFlowFactory.provideGameFlow(presentationModule, resources(), background(), main(), gameRepositoryProvider.get(), playerRepositoryProvider.get(), gameSyncManagerProvider.get()));
    // The load use case comes from the same module call newGamePresenter uses for its lookup.
    GameHistoryPresenterImplFieldSetters.setLoadGameUseCase(createGameHistoryPresenter, Preconditions.checkNotNull(invitationModule.createGameLookup(resources(), background(), main(), gameRepositoryProvider.get())));
  }

  @Override
  public void inject(GameHistoryPresenter gameHistoryPresenter) {
    // Both kinds of history presenter get these two fields; the create one adds two more in the
    // overload above.
    GameHistoryPresenterFieldSetters.setResources(gameHistoryPresenter, resources());
    GameHistoryPresenterFieldSetters.setDeleteGameUseCase(gameHistoryPresenter, Preconditions.checkNotNull(invitationModule.createGameSetup(resources(), background(), main(), gameRepositoryProvider.get())));
  }

  @Override
  public void inject(NewGamePresenterImpl newGamePresenterImpl) {
    // Only resources are set; both use cases reached the presenter through its constructor.
    NewGamePresenterResourcesInjector.setResources(newGamePresenterImpl, resources());
  }

  @Override
  public void inject(PlayerStatisticsJallalorPresenter playerStatisticsJallalorPresenter) {
  }

  @Override
  public void inject(PlayerStatisticsCoinchePresenter playerStatisticsCoinchePresenter) {
  }


  @Override
  public void inject(PurchaseStatusManager purchaseStatusManager) {
  }

  // Views.

  @Override
  public void inject(LitigeChoiceView litigeChoiceView) {
    // These preference views each receive the one shared SharedPreferences instance, through an
    // injector or a direct field.
    LitigeChoiceViewInjector.injectPreferences(litigeChoiceView, sharedPreferencesProvider.get());
  }

  @Override
  public void inject(StickyHintAutoCompleteTextView stickyHintAutoCompleteTextView) {
    // Each text view inject asks for a search presenter, with two player use cases requested for
    // it.
    StickyHintAutoCompleteTextViewInjector.injectDependency(stickyHintAutoCompleteTextView, playerSearchPresenter());
  }

  @Override
  public void inject(SuitSelector suitSelector) {
    SuitSelectorInjector.injectPreferences(suitSelector, sharedPreferencesProvider.get());
  }

  @Override
  public void inject(DigitScoreInput digitScoreInput) {
    // The score input takes preferences through a direct field, like the preference views below.
    digitScoreInput.sharedPreferences = sharedPreferencesProvider.get();
  }

  @Override
  public void inject(JallalorContractPreferencesView jallalorContractPreferencesView) {
    jallalorContractPreferencesView.sharedPreferences = sharedPreferencesProvider.get();
  }

  @Override
  public void inject(CoincheContractPreferencesView coincheContractPreferencesView) {
    coincheContractPreferencesView.sharedPreferences = sharedPreferencesProvider.get();
  }

  @Override
  public void inject(DeclarationsPreferencesView declarationsPreferencesView) {
    declarationsPreferencesView.sharedPreferences = sharedPreferencesProvider.get();
  }

  @Override
  public void inject(EndGamePreferencesView endGamePreferencesView) {
    endGamePreferencesView.sharedPreferences = sharedPreferencesProvider.get();
  }

  @Override
  public void inject(NoTrumpsAllTrumpsChoiceView noTrumpsAllTrumpsChoiceView) {
    noTrumpsAllTrumpsChoiceView.sharedPreferences = sharedPreferencesProvider.get();
  }

  @Override
  public void inject(RoundRulesPreferencesView roundRulesPreferencesView) {
    roundRulesPreferencesView.sharedPreferences = sharedPreferencesProvider.get();
  }

  // Fragments.

  @Override
  public void inject(GamesFollowingFragment gamesFollowingFragment) {
    // The module returns the presenter. The cast requires a ConcreteJoinPresenter, and inject
    // fills it before the fragment holds it.
    ConcreteJoinPresenter presenter = (ConcreteJoinPresenter) UserStoreFactory.provideUserStore(viewModelModule2);
    inject(presenter);
    // The fragment keeps the presenter as its following listener.
    GamesFollowingInjector.setFollowingListener(gamesFollowingFragment, presenter);
  }

  @Override
  public void inject(FollowingRequestConsentFragment followingRequestConsentFragment) {
    // The presenter is injected before assignment, so the fragment never holds it without its use
    // case.
    ScoreEntry presenter = (ScoreEntry) StatsPresenterFactory.provideStatsPresenter(viewModelModule2);
    inject(presenter);
    followingRequestConsentFragment.presenter = presenter;
    followingRequestConsentFragment.trackingManager = trackingManagerProvider.get();
  }

  @Override
  public void inject(GameBroadcastFragment gameBroadcastFragment) {
    // Same order: built by the module, filled, then assigned, with the tracker singleton set
    // beside it.
    GameBroadcastPresenter presenter = (GameBroadcastPresenter) SearchPresenterFactory.provideSearchPresenter(viewModelModule2);
    inject(presenter);
    gameBroadcastFragment.presenter = presenter;
    gameBroadcastFragment.trackingManager = trackingManagerProvider.get();
  }

  @Override
  public void inject(GameManagementFragment gameManagementFragment) {
    // Its inject overload sets no field, so the presenter is used as the module made it.
    GameManagementComponent presenter = (GameManagementComponent) RoundPresenterFactory.provideRoundPresenter(viewModelModule2);
    inject(presenter);
    gameManagementFragment.presenter = presenter;
  }

  @Override
  public void inject(GameHistoryFragment gameHistoryFragment) {
    // The game options use case is requested first and passed to the module; inject then runs both
    // history overloads on the result.
    CreateGameHistoryPresenter presenter = (CreateGameHistoryPresenter) GamesPresenterFactory.provideGamesPresenter(viewModelModule2, Preconditions.checkNotNull(invitationModule.createGameOptions(resources(), background(), main(), gameRepositoryProvider.get())));
    inject(presenter);
    gameHistoryFragment.presenter = presenter;
  }

  @Override
  public void inject(NewGameFragment newGameFragment) {
    // newGamePresenter builds two use cases and injects resources, all within this call.
    AbstractNewGameFragmentInjector.setScoreApp(newGameFragment, scoreAppProvider.get());
    NewGameFragmentInjector.setPresenter(newGameFragment, newGamePresenter());
    // Preferences and the tracker are shared singletons; only the presenter is new for each
    // fragment.
    NewGameFragmentInjector.setPreferences(newGameFragment, sharedPreferencesProvider.get());
    NewGameFragmentInjector.setGameHelper(newGameFragment, trackingManagerProvider.get());
  }

  @Override
  public void inject(PlayersFragment playersFragment) {
    // A new presenter is made for each fragment inject; see playersPresenter.
    PlayersFragmentInjector.injectPresenter(playersFragment, playersPresenter());
  }

  @Override
  public void inject(PlayerStatisticsJallalorFragment playerStatisticsJallalorFragment) {
    // Each statistics fragment gets its own presenter from new. Both kinds take resources and four
    // use cases from the presentation module, all built on the player repository.
    PlayerStatisticsJallalorPresenter presenter = new PlayerStatisticsJallalorPresenter(resources(),
        Preconditions.checkNotNull(presentationModule.createPlayerScores(resources(), background(), main(), playerRepositoryProvider.get())),
        Preconditions.checkNotNull(presentationModule.createPlayerHistory(resources(), background(), main(), playerRepositoryProvider.get())),
        Preconditions.checkNotNull(presentationModule.createPlayerStats(resources(), background(), main(), playerRepositoryProvider.get())),
        Preconditions.checkNotNull(presentationModule.createPlayerSettings(resources(), background(), main(), playerRepositoryProvider.get())));
    inject(presenter);
    playerStatisticsJallalorFragment.presenter = presenter;
  }

  @Override
  public void inject(PlayerStatisticsCoincheFragment playerStatisticsCoincheFragment) {
    // Built the same way as the jallalor presenter; the two fragments never share a presenter
    // instance.
    PlayerStatisticsCoinchePresenter presenter = new PlayerStatisticsCoinchePresenter(resources(),
        Preconditions.checkNotNull(presentationModule.createPlayerScores(resources(), background(), main(), playerRepositoryProvider.get())),
        Preconditions.checkNotNull(presentationModule.createPlayerHistory(resources(), background(), main(), playerRepositoryProvider.get())),
        Preconditions.checkNotNull(presentationModule.createPlayerStats(resources(), background(), main(), playerRepositoryProvider.get())),
        Preconditions.checkNotNull(presentationModule.createPlayerSettings(resources(), background(), main(), playerRepositoryProvider.get())));
    // The matching inject overload sets no field, so the presenter is complete from its
    // constructor.
    inject(presenter);
    playerStatisticsCoincheFragment.presenter = presenter;
  }

  @Override
  public void inject(PrivacyPolicyFragment privacyPolicyFragment) {
  }

  @Override
  public void inject(ScorePromoteFragment scorePromoteFragment) {
  }

  @Override
  public void inject(RemoveAdsFragment removeAdsFragment) {
    removeAdsFragment.billingClientLifecycle = billingClientLifecycleProvider.get();
    // The cast requires a RemoveAdsAdapter, and inject puts the billing singleton on it, the same
    // object the fragment got just above.
    RemoveAdsAdapter presenter = (RemoveAdsAdapter) SettingsStoreFactory.provideSettingsStore(viewModelModule2);
    inject(presenter);
    removeAdsFragment.presenter = presenter;
  }

  @Override
  public void inject(RoundFragment roundFragment) {
    // roundPresenter requests the create and update use cases inside inject(RoundEntryPresenter).
    RoundFragmentInjector.injectPresenter(roundFragment, roundPresenter());
    // The fragment also gets the app and preferences singletons next to its new presenter.
    RoundFragmentInjector.injectScoreApp(roundFragment, scoreAppProvider.get());
    RoundFragmentInjector.injectPreferences(roundFragment, sharedPreferencesProvider.get());
  }

  @Override
  public void inject(JallalorRulesFragment jallalorRulesFragment) {
  }

  @Override
  public void inject(CoincheRulesFragment coincheRulesFragment) {
  }

  @Override
  public void inject(RulesFragment rulesFragment) {
    // The rules fragment receives the preferences singleton through a direct field.
    rulesFragment.preferences = sharedPreferencesProvider.get();
  }

  @Override
  public void inject(RemoteScoreBoardFragment remoteScoreBoardFragment) {
    AJallalorScoreBoardFragmentInjector.injectPreferences(remoteScoreBoardFragment, sharedPreferencesProvider.get());
    // The app, auth manager and tracker are the same singleton objects every other target
    // receives.
    AJallalorScoreBoardFragmentInjector.injectScoreApp(remoteScoreBoardFragment, scoreAppProvider.get());
    AJallalorScoreBoardFragmentInjector.injectAuthenticationManager(remoteScoreBoardFragment, authManagerProvider.get());
    AJallalorScoreBoardFragmentInjector.injectRouter(remoteScoreBoardFragment, trackingManagerProvider.get());
    // A new remote board presenter, with its own use cases, is made for each fragment.
    RemoteScoreBoardFragmentInjector.injectPresenter(remoteScoreBoardFragment, remoteScoreBoardPresenter());
  }

  @Override
  public void inject(ScoreBoardFragment scoreBoardFragment) {
    // The first four setters match those of the remote board fragment above; the two differ only
    // in the presenter on the last line.
    AJallalorScoreBoardFragmentInjector.injectPreferences(scoreBoardFragment, sharedPreferencesProvider.get());
    AJallalorScoreBoardFragmentInjector.injectScoreApp(scoreBoardFragment, scoreAppProvider.get());
    AJallalorScoreBoardFragmentInjector.injectAuthenticationManager(scoreBoardFragment, authManagerProvider.get());
    AJallalorScoreBoardFragmentInjector.injectRouter(scoreBoardFragment, trackingManagerProvider.get());
    // This is a new local board presenter on each inject.
    ScoreBoardFragmentInjector.injectPresenter(scoreBoardFragment, localScoreBoardPresenter());
  }

  @Override
  public void inject(JallalorContractDialogFragmentCompat jallalorContractDialogFragmentCompat) {
  }

  @Override
  public void inject(CoincheContractDialogFragmentCompat coincheContractDialogFragmentCompat) {
  }

  @Override
  public void inject(DarkModeDialogFragmentCompat darkModeDialogFragmentCompat) {
    // The dark mode dialog receives the shared preferences singleton.
    darkModeDialogFragmentCompat.sharedPreferences = sharedPreferencesProvider.get();
  }

  @Override
  public void inject(EndGameDialogFragmentCompat endGameDialogFragmentCompat) {
  }

  @Override
  public void inject(RoundRulesDialogFragmentCompat roundRulesDialogFragmentCompat) {
  }

  @Override
  public void inject(ScorePreferenceFragment scorePreferenceFragment) {
  }

  // View holders.

  @Override
  public void inject(ScoreRowHolder scoreRowHolder) {
  }

  @Override
  public void inject(GameHistoryItemViewHolder gameHistoryItemViewHolder) {
  }

  @Override
  public void inject(GameTypeHeaderViewHolder gameTypeHeaderViewHolder) {
  }

  @Override
  public void inject(RoundScoreViewHolder roundScoreViewHolder) {
  }

  @Override
  public void inject(PlayerViewHolder playerViewHolder) {
  }

  @Override
  public void inject(ProductViewHolder productViewHolder) {
    // All product rows share the one billing client singleton.
    ProductViewHolderInjector.inject(productViewHolder, billingClientLifecycleProvider.get());
  }

  @Override
  public void inject(TrackingViewHolder trackingViewHolder) {
    // Tracking rows get the tracker singleton that ScoreApp also holds.
    TrackingViewHolderInjector.inject(trackingViewHolder, trackingManagerProvider.get());
  }

  @Override
  public void inject(DialogCompat dialogCompat) {
  }


  @Override
  public void inject(BitmapSharer bitmapSharer) {
    // The same tracker singleton as the fragments and rows.
    TrackingInjector.setTrackingManager(bitmapSharer, trackingManagerProvider.get());
  }

  // The repositories: each gets its DAO of the local database.

  @Override
  public void inject(GameLoaderInjector gameLoaderInjector) {
    // Called from the get() of gameRepositoryProvider, so under DoubleCheck it runs once per
    // component; a second call on the same repository sets the same DAO again.
    gameLoaderInjector.setGameDao(gameDaoProvider.get());
  }

  @Override
  public void inject(SettingsInjector settingsInjector) {
    // Called from the get() of gamesObserverRepositoryProvider; the DAO here is the one built by
    // PlayerDaoFactory.
    settingsInjector.setGamesObserverDao(gamesObserverDaoProvider.get());
  }

  @Override
  public void inject(PlayerLoaderInjector playerLoaderInjector) {
    // playerDaoProvider is the one built by RoundDaoFactory.
    playerLoaderInjector.setPlayerDao(playerDaoProvider.get());
  }

  @Override
  public void inject(RoundCallbackInjector roundCallbackInjector) {
    // roundDaoProvider is the one built by StatsDaoFactory; this runs inside the get() of
    // roundRepositoryProvider.
    roundCallbackInjector.setRoundDao(roundDaoProvider.get());
  }

  /**
   * Collects the modules one setter at a time. Each setter returns the builder for chaining and
   * throws NullPointerException on null, and a second call replaces the first value.
   */
  public static final class Builder {
    private AppModule appModule;
    private DispatcherModule dispatcherModule;
    private DatabaseModule databaseModule;
    private NetworkModule networkModule;
    private FirestoreModule firestoreModule;
    private DeprecatedModule deprecatedModule;
    private PurchaseModule purchaseModule;
    private InvitationModule invitationModule;
    private PresentationModule presentationModule;
    private PreferencesModule preferencesModule;
    private PlayerSearchModule playerSearchModule;
    private ViewModelModule2 viewModelModule2;
    private FeatureModule featureModule;
    private ViewModelModule viewModelModule;
    private ConfigModule configModule;
    private ResourceBooleanProvider resourceBooleanProvider;

    /**
     * Private; get a builder through ApplicationComponentImpl.builder().
     */
    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Each setter stores the module as given; build() does the presence checks.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      this.dispatcherModule = Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder firestoreModule(FirestoreModule firestoreModule) {
      this.firestoreModule = Preconditions.checkNotNull(firestoreModule);
      return this;
    }

    public Builder deprecatedModule(DeprecatedModule deprecatedModule) {
      this.deprecatedModule = Preconditions.checkNotNull(deprecatedModule);
      return this;
    }

    public Builder purchaseModule(PurchaseModule purchaseModule) {
      this.purchaseModule = Preconditions.checkNotNull(purchaseModule);
      return this;
    }

    public Builder invitationModule(InvitationModule invitationModule) {
      this.invitationModule = Preconditions.checkNotNull(invitationModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder playerSearchModule(PlayerSearchModule playerSearchModule) {
      this.playerSearchModule = Preconditions.checkNotNull(playerSearchModule);
      return this;
    }

    public Builder viewModelModule2(ViewModelModule2 viewModelModule2) {
      this.viewModelModule2 = Preconditions.checkNotNull(viewModelModule2);
      return this;
    }

    public Builder featureModule(FeatureModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder resourceBooleanProvider(ResourceBooleanProvider resourceBooleanProvider) {
      this.resourceBooleanProvider = Preconditions.checkNotNull(resourceBooleanProvider);
      return this;
    }

    /**
     * Every module that takes the app must be set; the dispatcher module and the resource
     * boolean provider take nothing and are made here when not set.
     */
    public ApplicationComponent build() {
      // Each checkBuilderRequirement throws IllegalStateException naming the unset module. The
      // checks run in this order, so the first unset module is the one reported.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (dispatcherModule == null) {
        this.dispatcherModule = new DispatcherModule();
      }
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(firestoreModule, FirestoreModule.class);
      Preconditions.checkBuilderRequirement(deprecatedModule, DeprecatedModule.class);
      Preconditions.checkBuilderRequirement(purchaseModule, PurchaseModule.class);
      Preconditions.checkBuilderRequirement(invitationModule, InvitationModule.class);
      Preconditions.checkBuilderRequirement(presentationModule, PresentationModule.class);
      Preconditions.checkBuilderRequirement(preferencesModule, PreferencesModule.class);
      Preconditions.checkBuilderRequirement(playerSearchModule, PlayerSearchModule.class);
      Preconditions.checkBuilderRequirement(viewModelModule2, ViewModelModule2.class);
      Preconditions.checkBuilderRequirement(featureModule, FeatureModule.class);
      Preconditions.checkBuilderRequirement(viewModelModule, ViewModelModule.class);
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      if (resourceBooleanProvider == null) {
        this.resourceBooleanProvider = new ResourceBooleanProvider();
      }
      // Each build() makes a new component with its own DoubleCheck providers, so two builds keep
      // separate caches.
      return new ApplicationComponentImpl(appModule, dispatcherModule, databaseModule, networkModule, firestoreModule, purchaseModule, invitationModule, presentationModule, preferencesModule, playerSearchModule, viewModelModule2, featureModule, resourceBooleanProvider);
    }
  }
}
