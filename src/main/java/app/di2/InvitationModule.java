/*
 * Constructs the invitation, room and game-listing presenters and use cases from dependencies
 * passed in by the factories. Each method first checks every argument with
 * Intrinsics.checkNotNullParameter, which throws and names the null parameter before any object is
 * built. It then calls the target constructor with the arguments in the order it received them.
 * The module holds no fields, so results depend only on the arguments and every call produces a
 * new instance. Most methods take resources plus a background and a main Scheduler, while the
 * queue and request builders take only a repository.
 */
package app.di2;

import android.content.res.Resources;

import app.games.source.CreateRemoteGameUseCase;
import app.games.source.FollowingQueue;
import app.games.source.FollowingRequest;
import app.games.source.GameIdLoader;
import app.games.source.GetInvitationUseCase;
import app.games.source.InvitationList;
import app.games.source.InvitationPresenter;
import app.games.source.InvitationQueue;
import app.scoring.FetchAvailablePlayersUseCase;
import app.scoring.FetchPlayersUseCase;
import app.scoring.GameByIdUseCase;
import app.scoring.GameDeleteUseCase;
import app.scoring.GamesListUseCase;
import app.scoring.UpdatePlayerUseCase;
import kotlin.jvm.internal.Intrinsics;
import net.weltanex.belotescore.ScoreApp;
import io.reactivex.Scheduler;
import repository.InvitationRepository;
import repository.RoomRepository;
import app.repository.GameRepository;
import app.repository.PlayerRepository;
import app.storage.GamesObserverRepository;

/**
 * Dependency injection module for the invitation feature
 */
public class InvitationModule {

    /**
     * The scoreApp argument is null-checked but not stored. The module therefore carries no state,
     * and one instance can serve every call below.
     */
    public InvitationModule(ScoreApp scoreApp) {
        Intrinsics.checkNotNullParameter(scoreApp, "scoreApp");
    }

    /**
     * Both Scheduler parameters share a type, so the compiler cannot catch a swap. The background
     * scheduler must come second and the main scheduler third, which is the order the
     * InvitationPresenter constructor receives them.
     */
    public final InvitationPresenter createInvitationPresenter(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, InvitationRepository invitationRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        return new InvitationPresenter(resources, backgroundScheduler, mainScheduler, invitationRepository);
    }

    /**
     * The widest builder in this module takes seven non-null arguments: the three repository kinds
     * of createRemoteRoomsOverview plus a GameRepository. Checks run in parameter order, so when
     * several arguments are null the exception names the earliest one, for example resources
     * before any repository.
     */
    public final CreateRemoteGameUseCase createRemoteRoomPresenter(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, RoomRepository remoteRoomRepository, InvitationRepository invitationRepository, GameRepository gameRepository, GamesObserverRepository gamesObserverRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(remoteRoomRepository, "remoteRoomRepository");
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(gamesObserverRepository, "gamesObserverRepository");
        return new CreateRemoteGameUseCase(resources, backgroundScheduler, mainScheduler, remoteRoomRepository, invitationRepository, gameRepository, gamesObserverRepository);
    }

    /**
     * createGameSetup, createGameLookup and createGameOptions take the same four arguments. They
     * differ only in the class they return: GameDeleteUseCase, GameByIdUseCase and
     * GamesListUseCase.
     */
    public final GameDeleteUseCase createGameSetup(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, GameRepository gameRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        return new GameDeleteUseCase(resources, backgroundScheduler, mainScheduler, gameRepository);
    }

    /**
     * Uses PlayerRepository, unlike the game lookups around it, so passing a GameRepository here
     * will not compile.
     */
    public final FetchPlayersUseCase createPlayerLookup(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, PlayerRepository playerRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        return new FetchPlayersUseCase(resources, backgroundScheduler, mainScheduler, playerRepository);
    }

    public final GameByIdUseCase createGameLookup(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, GameRepository gameRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        return new GameByIdUseCase(resources, backgroundScheduler, mainScheduler, gameRepository);
    }

    public final GamesListUseCase createGameOptions(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, GameRepository gameRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        return new GamesListUseCase(resources, backgroundScheduler, mainScheduler, gameRepository);
    }

    /**
     * InvitationPresenter, InvitationList and GetInvitationUseCase are built from identical
     * argument lists. If the caller passes the same InvitationRepository to each, all three work
     * through one repository object.
     */
    public final InvitationList createInvitationList(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, InvitationRepository invitationRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        return new InvitationList(resources, backgroundScheduler, mainScheduler, invitationRepository);
    }

    /**
     * Takes no Resources or Scheduler, so FollowingRequest receives only the RoomRepository from
     * this module. A null repository fails the check before the constructor runs.
     */
    public final FollowingRequest createFollowingRequest(RoomRepository followingRequestRepository) {
        Intrinsics.checkNotNullParameter(followingRequestRepository, "followingRequestRepository");
        return new FollowingRequest(followingRequestRepository);
    }

    /**
     * A single-repository builder like createFollowingRequest and createFollowingQueue, except
     * that the repository here is an InvitationRepository rather than a RoomRepository.
     */
    public final InvitationQueue createInvitationQueue(InvitationRepository invitationRepository) {
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        return new InvitationQueue(invitationRepository);
    }

    /**
     * Accepts the same RoomRepository type as createFollowingRequest. Passing one instance to both
     * gives the request and the queue the same repository object.
     */
    public final FollowingQueue createFollowingQueue(RoomRepository followingRequestRepository) {
        Intrinsics.checkNotNullParameter(followingRequestRepository, "followingRequestRepository");
        return new FollowingQueue(followingRequestRepository);
    }

    /**
     * createPlayerProfile and createPlayerStatus have the same shape as createPlayerLookup, each
     * wrapping a PlayerRepository. Only the returned class differs: FetchAvailablePlayersUseCase
     * or UpdatePlayerUseCase.
     */
    public final FetchAvailablePlayersUseCase createPlayerProfile(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, PlayerRepository playerRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        return new FetchAvailablePlayersUseCase(resources, backgroundScheduler, mainScheduler, playerRepository);
    }

    public final GetInvitationUseCase createInvitationStatus(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, InvitationRepository invitationRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        return new GetInvitationUseCase(resources, backgroundScheduler, mainScheduler, invitationRepository);
    }

    public final UpdatePlayerUseCase createPlayerStatus(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, PlayerRepository playerRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        return new UpdatePlayerUseCase(resources, backgroundScheduler, mainScheduler, playerRepository);
    }

    /**
     * Repositories come in the order GamesObserverRepository, RoomRepository,
     * InvitationRepository. createRemoteRoomPresenter lists RoomRepository and
     * InvitationRepository before GameRepository and GamesObserverRepository. Because all these
     * types differ, a mixed-up order fails to compile rather than sending a repository to the
     * wrong parameter.
     */
    public final GameIdLoader createRemoteRoomsOverview(Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, GamesObserverRepository gamesObserverRepository, RoomRepository remoteRoomRepository, InvitationRepository invitationRepository) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(gamesObserverRepository, "gamesObserverRepository");
        Intrinsics.checkNotNullParameter(remoteRoomRepository, "remoteRoomRepository");
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        return new GameIdLoader(resources, backgroundScheduler, mainScheduler, gamesObserverRepository, remoteRoomRepository, invitationRepository);
    }

}
