/*
 * Static setters that fill the public collaborator fields of GameBroadcastPresenter, one field per
 * method, with no checks. Each field a presenter getter reads must be assigned here, or directly,
 * before publishGame; otherwise that getter throws. Passing null leaves the field in that unset
 * state. The setters are independent, so they can be called in any order.
 */
package app.gameroom;

import android.content.SharedPreferences;
import android.content.res.Resources;

import app.games.source.CreateRemoteGameUseCase;
import app.games.source.GetInvitationUseCase;

import app.jallalor.AuthManager;
import app.jallalor.GameSyncManager;

public final class GamePresenterInjector {

    public static void setAuthenticationManager(GameBroadcastPresenter presenterInstance, AuthManager authenticationManagerInstance) {
        presenterInstance.authenticationManager = authenticationManagerInstance;
    }

    public static void setCreateRemoteGameUseCase(GameBroadcastPresenter presenterInstance, CreateRemoteGameUseCase createRemoteGameUseCaseInstance) {
        presenterInstance.createRemoteGameUseCase = createRemoteGameUseCaseInstance;
    }

    public static void setGetInvitationUseCase(GameBroadcastPresenter presenterInstance, GetInvitationUseCase getInvitationUseCaseInstance) {
        presenterInstance.getInvitationUseCase = getInvitationUseCaseInstance;
    }

    /**
     * Needed only when a game has no remote room yet, since only that path stores the new room id.
     */
    public static void setRemoteRoomSynchronisationManager(GameBroadcastPresenter presenterInstance, GameSyncManager remoteRoomSynchronisationManagerInstance) {
        presenterInstance.remoteRoomSynchronisationManager = remoteRoomSynchronisationManagerInstance;
    }

    public static void setResources(GameBroadcastPresenter presenterInstance, Resources resourcesInstance) {
        presenterInstance.resources = resourcesInstance;
    }

    public static void setSharedPreferences(GameBroadcastPresenter presenterInstance, SharedPreferences sharedPreferencesInstance) {
        presenterInstance.sharedPreferences = sharedPreferencesInstance;
    }

}
