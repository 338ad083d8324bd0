/*
 * Builds the scoring, round, player and game-sync use cases that the presentation factories
 * request. Each method rejects null arguments with Intrinsics.checkNotNullParameter, in parameter
 * order, so the first null is the one reported. Only then does it call a constructor, passing the
 * arguments through unchanged and in the same order. The module holds no fields, so each call
 * returns a new, independent object, and any sharing of a repository or GameSyncManager between
 * use cases depends entirely on what the caller passes. Provider classes such as GameFlowFactory
 * and RoundFlowFactory call these methods and add a non-null check on the result.
 */
package app.di2;

import android.content.SharedPreferences;
import android.content.res.Resources;

import app.merge.GameDataSource;
import app.jallalor.GameSyncManager;
import kotlin.jvm.internal.Intrinsics;
import app.scoring.JallalorScoreUseCase;
import app.scoring.CreateGameUseCase;
import app.scoring.DeleteRoundUseCase;
import app.scoring.FetchGameUseCase;
import app.scoring.FetchPlayerStatsUseCase;
import app.scoring.FetchPlayersByIdUseCase;
import app.scoring.GameDetailUseCase;
import app.scoring.GamePlayersUseCase;
import app.scoring.GameStatsUseCase;
import app.scoring.PlayerStatsUseCase;
import app.scoring.RoundCreateUseCase;
import app.scoring.RoundTeamUseCase;
import app.scoring.SaveRoundUseCase;
import app.scoring.ShareGameUseCase;
import app.scoring.UpdateGameUseCase;
import net.weltanex.belotescore.ScoreApp;
import io.reactivex.Scheduler;
import app.repository.GameRepository;
import app.repository.PlayerRepository;
import app.repository.RoundRepository;

/**
 * Presentation module.
 * Build use cases/logic and create datasources
 */
public class PresentationModule {

    /**
     * The application is checked for null and not kept, so constructing the module has no other
     * effect.
     */
    public PresentationModule(ScoreApp application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * createGameFlow, createRoundFlow, createRoundPresenter, createGameSync, createRemoteGameSync,
     * createRemoteRoomSync and createRoundSync all take a GameSyncManager. Whether their use cases
     * share one manager is decided by the caller, not here.
     */
    public final GameDetailUseCase createGameFlow(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, GameRepository gameRepository, PlayerRepository playerRepository, GameSyncManager remoteRoomSynchronisationManager) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        // GameRepository and PlayerRepository are distinct types, so the compiler rejects a swap of
        // these two, unlike the schedulers.
        return new GameDetailUseCase(resources, backgroundScheduler, mainScheduler, gameRepository, playerRepository, remoteRoomSynchronisationManager);
    }

    /**
     * The only builder here that takes SharedPreferences, and the only one that needs both a
     * RoundRepository and a GameRepository. All seven arguments must be non-null before
     * RoundCreateUseCase is constructed.
     */
    public final RoundCreateUseCase createRoundFlow(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, RoundRepository roundRepository, GameRepository gameRepository, SharedPreferences sharedPreferences, GameSyncManager remoteRoomSynchronisationManager) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(roundRepository, "roundRepository");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        return new RoundCreateUseCase(resources, backgroundScheduler, mainScheduler, roundRepository, gameRepository, sharedPreferences, remoteRoomSynchronisationManager);
    }

    /**
     * Takes the same arguments as createRoundSync: a RoundRepository and a GameSyncManager, with
     * no GameRepository. The two differ only in whether a DeleteRoundUseCase or a SaveRoundUseCase
     * comes back.
     */
    public final DeleteRoundUseCase createRoundPresenter(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, RoundRepository roundRepository, GameSyncManager remoteRoomSynchronisationManager) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(roundRepository, "roundRepository");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        return new DeleteRoundUseCase(resources, backgroundScheduler, mainScheduler, roundRepository, remoteRoomSynchronisationManager);
    }

    /**
     * The only builder that needs no repository. ShareGameUseCase receives just resources and the
     * two schedulers from this module.
     */
    public final ShareGameUseCase createBackgroundPresenter(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        return new ShareGameUseCase(resources, backgroundScheduler, mainScheduler);
    }

    /**
     * This method and the player factories below share one shape: resources, background scheduler,
     * main scheduler, then PlayerRepository. Only the class built differs.
     */
    public final FetchPlayersByIdUseCase createPlayerSetup(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, PlayerRepository playerRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        return new FetchPlayersByIdUseCase(resources, backgroundScheduler, mainScheduler, playerRepository);
    }

    public final FetchPlayerStatsUseCase createPlayerList(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, PlayerRepository playerRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        return new FetchPlayerStatsUseCase(resources, backgroundScheduler, mainScheduler, playerRepository);
    }

    /**
     * The only player builder that also needs a GameRepository. It follows PlayerRepository in the
     * parameter list, and the GameStatsUseCase constructor receives them in that same order.
     */
    public final GameStatsUseCase createPlayerGameState(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, PlayerRepository playerRepository, GameRepository gameRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        return new GameStatsUseCase(resources, backgroundScheduler, mainScheduler, playerRepository, gameRepository);
    }

    public final GamePlayersUseCase createPlayerSettings(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, PlayerRepository playerRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        return new GamePlayersUseCase(resources, backgroundScheduler, mainScheduler, playerRepository);
    }

    public final JallalorScoreUseCase createPlayerStats(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, PlayerRepository playerRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        return new JallalorScoreUseCase(resources, backgroundScheduler, mainScheduler, playerRepository);
    }

    public final PlayerStatsUseCase createPlayerHistory(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, PlayerRepository playerRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        return new PlayerStatsUseCase(resources, backgroundScheduler, mainScheduler, playerRepository);
    }

    public final RoundTeamUseCase createPlayerScores(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, PlayerRepository playerRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        return new RoundTeamUseCase(resources, backgroundScheduler, mainScheduler, playerRepository);
    }

    /**
     * Calls its first scheduler ioScheduler, but it sits in the same second position as
     * backgroundScheduler in the other builders, with mainScheduler third. The result is a
     * GameDataSource built only from player data and the two schedulers.
     */
    public final GameDataSource createIoTask(Resources resources, Scheduler ioScheduler, Scheduler mainScheduler, PlayerRepository playerRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        return new GameDataSource(resources, ioScheduler, mainScheduler, playerRepository);
    }

    /**
     * createGameSync, createRemoteGameSync and createRemoteRoomSync take identical arguments:
     * resources, an io scheduler, a main scheduler, a GameRepository and a GameSyncManager. They
     * differ only in the class returned: FetchGameUseCase, UpdateGameUseCase and CreateGameUseCase
     * respectively.
     */
    public final FetchGameUseCase createGameSync(Resources resources, Scheduler ioScheduler, Scheduler mainScheduler, GameRepository gameRepository, GameSyncManager remoteRoomSynchronisationManager) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        return new FetchGameUseCase(resources, ioScheduler, mainScheduler, gameRepository, remoteRoomSynchronisationManager);
    }

    /**
     * The GameRepository and GameSyncManager this receives are whatever the caller passes. No
     * instance is created or cached by the module.
     */
    public final UpdateGameUseCase createRemoteGameSync(Resources resources, Scheduler ioScheduler, Scheduler mainScheduler, GameRepository gameRepository, GameSyncManager remoteRoomSynchronisationManager) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        return new UpdateGameUseCase(resources, ioScheduler, mainScheduler, gameRepository, remoteRoomSynchronisationManager);
    }

    /**
     * A null GameSyncManager is rejected only after the four earlier checks pass, so an error
     * names it only when every other argument is present.
     */
    public final CreateGameUseCase createRemoteRoomSync(Resources resources, Scheduler ioScheduler, Scheduler mainScheduler, GameRepository gameRepository, GameSyncManager remoteRoomSynchronisationManager) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        return new CreateGameUseCase(resources, ioScheduler, mainScheduler, gameRepository, remoteRoomSynchronisationManager);
    }

    /**
     * Uses the background scheduler name rather than the io one, but the position and order match
     * the other builders.
     */
    public final SaveRoundUseCase createRoundSync(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, RoundRepository roundRepository, GameSyncManager remoteRoomSynchronisationManager) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(roundRepository, "roundRepository");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        return new SaveRoundUseCase(resources, backgroundScheduler, mainScheduler, roundRepository, remoteRoomSynchronisationManager);
    }
}
