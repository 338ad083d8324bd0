/*
 * Publishes a game to a remote room once broadcasting is permitted and a user is signed in, then
 * reports the room's access code to the view. publishGame checks a preference flag and asks the
 * auth manager for the current user. On success the user's uid goes to syncGame, which either
 * creates a room or looks up the existing invitation; an auth failure shows an error instead. Six
 * public fields hold the collaborators, and each getter throws if its field was never set, so
 * every field a path reads must be injected before publishGame runs. View updates are skipped
 * whenever no view is attached.
 */
package app.gameroom;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.firebase.auth.FirebaseUser;

import app.games.source.CreateRemoteGameUseCase;
import app.games.source.GetInvitationUseCase;

import kotlin.Pair;
import kotlin.Unit;

import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.models.Game;

import app.jallalor.AuthManager;
import app.jallalor.GameSyncManager;

import callbacks.ItemCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameBroadcastPresenter extends mvp.BasePresenter<GameView> implements GamePresenter {

    /**
     * Forwards uid and game to the private syncGame; the authentication callback in publishGame
     * reaches syncGame through this method.
     */
    public static final void syncGameForUser(GameBroadcastPresenter gameController, String uid, Game game) {
        gameController.syncGame(uid, game);
    }

    // Creates a remote room when the game has none yet, otherwise shows the access code of the existing invitation.
    private void syncGame(String uid, Game game) {
        String remoteRoomId = game.getRemoteRoomId();
        // A null room id selects the create path; any other id goes to the invitation lookup.
        if (remoteRoomId == null) {
            getCreateRemoteGameUseCase().run(new usecase.CreateRemoteGameParams(uid, game), new ItemCallback<Pair<String, String>>() {
                @Override
                public void onSuccess(Pair<String, String> t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    // The pair's second element becomes the sync manager's current remote room id
                    // and the first is shown as the access code; true asks the view for its
                    // broadcast alert, which happens only for a newly created room.
                    getRemoteRoomSynchronisationManager().getRemoteRoomId().setValue(t.getSecond());
                    GameView view = getView();
                    if (view != null) {
                        view.showAccessCode(t.getFirst(), true);
                    }
                }
            });
        } else {
            getGetInvitationUseCase().run(remoteRoomId, new ItemCallback<FSInvitation>() {
                @Override
                public void onSuccess(FSInvitation t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    String accessCode = t.getAccessCode();
                    // An invitation without an access code leads to no view call at all, so
                    // nothing is shown on this path.
                    if (accessCode != null) {
                        GameView view = getView();
                        if (view != null) {
                            view.showAccessCode(accessCode, false);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void publishGame(Game game) {
        Intrinsics.checkNotNullParameter(game,"game");
        // If the broadcast permission preference is not granted, the method returns without
        // touching authentication or the view.
        if (prefs.PreferenceUtils.isBroadcastPermissionGranted(getSharedPreferences(), getResources())) {

            // Two-argument function object; super(2) records its arity and invoke adapts the
            // untyped call to authenticated.
            final class AuthenticatedAction extends Lambda implements Function2 {
                AuthenticatedAction() {
                    super(2);
                }
                public final void authenticated(FirebaseUser user, boolean isNewUser) {
                    Intrinsics.checkNotNullParameter(user,"user");
                    GameBroadcastPresenter gameController = GameBroadcastPresenter.this;
                    String uid = user.getUid();
                    Intrinsics.checkNotNullExpressionValue(uid,"user.uid");
                    syncGameForUser(gameController, uid, game);
                }

                @Override
                public Object invoke(Object o, Object p1) {
                    // The second argument is cast to Boolean and unboxed, so a null there would
                    // throw NullPointerException.
                    authenticated((FirebaseUser) o, (Boolean) p1);
                    return Unit.INSTANCE;
                }
            }
            // One-argument function object run when the current user cannot be obtained; it
            // reports the failure to the view if one is attached.
            final class AuthFailureAction extends Lambda implements Function1 {
                AuthFailureAction() {
                    super(1);
                }
                public final void onFailure(Exception it) {
                    Intrinsics.checkNotNullParameter(it,"it");
                    GameView view = getView();
                    if (view != null) {
                        view.showAuthError();
                    }
                }

                @Override
                public Object invoke(Object o) {
                    onFailure((Exception) o);
                    return Unit.INSTANCE;
                }
            }

            // Passes the success and failure callbacks; the game reaches syncGame only through the
            // success one.
            getAuthenticationManager().withCurrentUser(new AuthenticatedAction(), new AuthFailureAction());
        }
    }
    /**
     * Collaborators are public so GamePresenterInjector can assign them directly; in this class
     * they are read only through the checked getters below.
     */
    public Resources resources;
    public SharedPreferences sharedPreferences;
    public AuthManager authenticationManager;
    public CreateRemoteGameUseCase createRemoteGameUseCase;
    public GetInvitationUseCase getInvitationUseCase;
    public GameSyncManager remoteRoomSynchronisationManager;

    /**
     * Returns the injected instance or throws UninitializedPropertyAccessException naming the
     * field; the return null after it is never reached. The other five getters follow the same
     * pattern.
     */
    public final AuthManager getAuthenticationManager() {
        AuthManager authManager  = this.authenticationManager;
        if (authManager != null) {
            return authManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("authenticationManager");
            return null;
        }
    }

    public final CreateRemoteGameUseCase getCreateRemoteGameUseCase() {
        CreateRemoteGameUseCase  createRemoteGameUseCase = this.createRemoteGameUseCase;
        if (createRemoteGameUseCase != null) {
            return createRemoteGameUseCase;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("createRemoteGameUseCase");
            return null;
        }
    }

    public final GetInvitationUseCase getGetInvitationUseCase() {
        GetInvitationUseCase getInvitationUseCase = this.getInvitationUseCase;
        if (getInvitationUseCase != null) {
            return getInvitationUseCase;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("getInvitationUseCase");
            return null;
        }
    }

    /**
     * Only the create path of syncGame reads this manager, so a missing one fails only when a new
     * room has to be created.
     */
    public final GameSyncManager getRemoteRoomSynchronisationManager() {
        GameSyncManager  mutableGameSyncManager = this.remoteRoomSynchronisationManager;
        if (mutableGameSyncManager != null) {
            return mutableGameSyncManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("remoteRoomSynchronisationManager");
            return null;
        }
    }

    /**
     * Resources and preferences are read on every publishGame call before authentication, so both
     * must be set before the first call.
     */
    public final Resources getResources() {
        Resources resources = this.resources;
        if (resources != null)  {
            return resources;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("resources");
            return null;
        }
    }

    public final SharedPreferences getSharedPreferences() {
        SharedPreferences sharedPreferences  = this.sharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            return null;
        }
    }
}
