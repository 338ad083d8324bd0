/*
 * Static setters that fill BaseJoinPresenter's four public collaborator fields. Each one must run
 * before the matching getter is used, because those getters throw while a field is null; the
 * passed value is not checked here.
 */
package app.rooms.join;

import app.jallalor.AuthManager;
import app.games.source.FollowingRequest;
import app.games.source.InvitationPresenter;
import app.games.source.InvitationQueue;

public final class JoinPresenterInjector {
    public static void setAuthenticationManager(BaseJoinPresenter injectable, AuthManager injector) {
        injectable.authenticationManager = injector;
    }

    public static void setObserveInvitationUseCase(BaseJoinPresenter injectable, InvitationQueue injector) {
        injectable.observeInvitationUseCase = injector;
    }

    public static void setObserveRecentRoomUseCase(BaseJoinPresenter injectable, FollowingRequest injector) {
        injectable.observeRecentRoomUseCase = injector;
    }

    public static void setRequestAccessUseCase(BaseJoinPresenter injectable, InvitationPresenter injector) {
        injectable.requestAccessUseCase = injector;
    }
}
