/*
 * Drives the join-room screen. On start it shows the signed-in user's recent rooms; joinRoom
 * resolves the current user, sends an access request for the code and nickname, and then watches
 * the returned invitation until a decision arrives. Four collaborators are set by
 * JoinPresenterInjector, and their getters throw if read before injection. Two Firestore
 * registrations are kept: the recent-rooms one is removed in stop, and the invitation one is
 * replaced by each new watch and removed in destroy. JoinCallback and InvitationObserver reach
 * back into the presenter through the static accessors.
 */
package app.rooms.join;

import app.jallalor.AuthManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.games.source.FollowingRequest;
import app.games.source.InvitationPresenter;
import app.games.source.InvitationQueue;
import app.games.source.ObserveRecentRoomParams;
import domain.RequestAccessParams;
import kotlin.Unit;
import app.model.IdEntityPair;
import app.usecase.BaseUseCase;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.ListenerRegistration;

import mvp.BasePresenter;

import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.firestore.FSRoom;

import callbacks.ItemCallback;
import re.ResultCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public abstract class BaseJoinPresenter extends BasePresenter<JoinView> implements JoinPresenter {

    /**
     * Public so JoinPresenterInjector can set it; read only through the throwing getter below.
     */
    public AuthManager authenticationManager;

    public InvitationQueue observeInvitationUseCase;

    public FollowingRequest observeRecentRoomUseCase;

    public InvitationPresenter requestAccessUseCase;

    /**
     * Registration for the invitation being watched; InvitationObserver removes it once the user
     * is accepted or denied.
     */
    private ListenerRegistration invitationListener;
    /**
     * Holds the recent-rooms subscription opened in start; stop removes it.
     */
    private ListenerRegistration invitationSubscription;

    /**
     * These static accessors let InvitationObserver and JoinCallback, which are separate classes,
     * reach the private listener, the view and the private watch method.
     */
    public static final ListenerRegistration getInvitationListener(BaseJoinPresenter presenter) {
        return presenter.invitationListener;
    }

    public static final JoinView getViewOf(BaseJoinPresenter presenter) {
        return presenter.getView();
    }

    public static final void observeInvitation(BaseJoinPresenter presenter, String userId, String invitationId) {
        presenter.startInvitationSubscription(userId, invitationId);
    }

    /**
     * Hides any shown invitation and removes the previous listener before registering a new one,
     * so only one invitation is observed at a time.
     */
    private final void startInvitationSubscription(String userId, String invitationId) {
        JoinView view = getView();
        if (view != null) {
            view.hideInvitation();
        }

        ListenerRegistration previous = this.invitationListener;
        if (previous != null) {
            previous.remove();
        }

        ResultCallback<IdEntityPair<String, FSInvitation>> observer = new InvitationObserver(userId, this);

        // The new registration overwrites the field; InvitationObserver reads it back from here
        // when it stops watching.
        this.invitationListener = getObserveInvitationUseCase().execute(invitationId, (ResultCallback) observer);
    }

    @Override
    public void start() {
        super.start();

        // With no signed-in user, nothing is loaded and no loading state is shown.
        FirebaseUser user = getAuthenticationManager().getCurrentUser();
        if (user != null) {
            JoinView view = getView();
            if (view != null) {
                view.showLoading();
            }

            ResultCallback callback = new ResultCallback<List<IdEntityPair<String, FSRoom>>>() {
                @Override
                public void onResult(List<IdEntityPair<String, FSRoom>> entities) {
                    Intrinsics.checkNotNullParameter(entities, "t");

                    JoinView view = getView();
                    if (view != null) {
                        view.showRooms(entities);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");

                    JoinView view = getView();
                    if (view != null) {
                        view.showRoomsError();
                    }
                }
            };

            FollowingRequest followingRequestUseCase = getObserveRecentRoomUseCase();
            String uid = user.getUid();
            Intrinsics.checkNotNullExpressionValue(uid, "it.uid");

            // The returned registration is kept so stop can detach the rooms listener.
            this.invitationSubscription = followingRequestUseCase.execute(new ObserveRecentRoomParams(uid, null), callback);
        }
    }

    @Override
    public void joinRoom(String accessCode, String nickname, boolean requestAccess) {
        Intrinsics.checkNotNullParameter(accessCode, "accessCode");
        Intrinsics.checkNotNullParameter(nickname, "nickname");

        final class AuthFailure extends Lambda<Unit> implements Function1<Exception, Unit> {

            AuthFailure() {
                super(1);
            }

            @Override
            public Unit invoke(Exception e) {
                onFailure(e);

                return Unit.INSTANCE;
            }

            public final void onFailure(Exception it) {
                Intrinsics.checkNotNullParameter(it, "it");

                JoinView view = BaseJoinPresenter.getViewOf(BaseJoinPresenter.this);
                if (view != null) {
                    view.showError();
                }
            }
        }

        final class AuthSuccess extends Lambda<Unit> implements Function2<FirebaseUser, Boolean, Unit> {

            AuthSuccess() {
                super(2);
            }

            @Override
            public Unit invoke(FirebaseUser firebaseUser, Boolean isInitializing) {
                onAuthenticated(firebaseUser, isInitializing);

                return Unit.INSTANCE;
            }

            public final void onAuthenticated(FirebaseUser user, boolean isInitializing) {
                Intrinsics.checkNotNullParameter(user, "user");

                BaseUseCase requestAccessUseCase = BaseJoinPresenter.this.getRequestAccessUseCase();

                String code = accessCode;

                String uid = user.getUid();
                Intrinsics.checkNotNullExpressionValue(uid, "user.uid");

                String name = nickname;
                boolean request = requestAccess;

                RequestAccessParams requestAccessParams = new RequestAccessParams(code, uid, name, request);

                // JoinCallback keeps the user and the flag: the user's uid is needed to start the
                // invitation watch on success, and the flag decides which error screen an access
                // denial gets.
                ItemCallback requestAccessCallback = new JoinCallback(BaseJoinPresenter.this, user, requestAccess);

                requestAccessUseCase.run(requestAccessParams, requestAccessCallback);
            }
        }

        getAuthenticationManager().withCurrentUser(new AuthSuccess(), new AuthFailure());
    }

    @Override
    public void stop() {
        super.stop();

        ListenerRegistration subscription = this.invitationSubscription;
        if (subscription != null) {
            subscription.remove();
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        ListenerRegistration reg = this.invitationListener;
        if (reg != null) {
            reg.remove();
        }
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if the injector has not set the field;
     * the three getters below follow the same rule.
     */
    public final AuthManager getAuthenticationManager() {
        AuthManager authManager = this.authenticationManager;
        if (authManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authenticationManager");
        }

        return authManager;
    }

    public final InvitationQueue getObserveInvitationUseCase() {
        InvitationQueue invitationQueue = this.observeInvitationUseCase;
        if (invitationQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observeInvitationUseCase");
        }

        return invitationQueue;
    }

    public final FollowingRequest getObserveRecentRoomUseCase() {
        FollowingRequest followingRequest = this.observeRecentRoomUseCase;
        if (followingRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observeRecentRoomUseCase");
        }

        return followingRequest;
    }

    public final InvitationPresenter getRequestAccessUseCase() {
        InvitationPresenter requestAccessUseCase = this.requestAccessUseCase;
        if (requestAccessUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestAccessUseCase");
        }

        return requestAccessUseCase;
    }
}
