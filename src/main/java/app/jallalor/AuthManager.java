package app.jallalor;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import i5.i_2;

import app.lazy.w_2;

import ub.l_2;
import ub.p_2;

public final class AuthManager {
    private FirebaseAuth auth;
    private final boolean allowBroadcast;

    public AuthManager(boolean allowBroadcast) {
        this.allowBroadcast = allowBroadcast;
        FirebaseAuth auth = FirebaseAuth.getInstance();
        vb.i_2.d(auth, "getInstance()");
        this.auth = auth;
    }

    public final FirebaseUser getCurrentUser() {
        return auth.e();
    }

    public final void withCurrentUser(p_2<? super FirebaseUser, ? super Boolean, w_2> onUser, l_2<? super Exception, w_2> onError) {
        vb.i_2.e(onUser, "onUser");
        vb.i_2.e(onError, "onError");
        // Without broadcast permission, onUser is never called, and onError gets a fixed message.
        if (!allowBroadcast) {
            onError.g(new Exception("Authorisation to broadcast was not given"));
            return;
        }
        FirebaseUser user = getCurrentUser();
        // With no current user, the outcome arrives later in handleAuthResult. The Boolean given
        // to onUser is TRUE for a user obtained that way and FALSE for one already signed in.
        if (user == null) {
            auth.h().b(task -> handleAuthResult(onUser, onError, task));
        } else {
            onUser.i(user, Boolean.FALSE);
        }
    }

    /**
     * A successful task with a null result or null user, or a failed task with no exception, calls
     * neither callback.
     */
    private static final void handleAuthResult(p_2<? super FirebaseUser, ? super Boolean, w_2> onUser, l_2<? super Exception, w_2> onError, i_2 task) {
        vb.i_2.e(onUser, "$onUser");
        vb.i_2.e(onError, "$onError");
        if (task.o()) {
            AuthResult result = (AuthResult) task.l();
            if (result == null) {
                return;
            }
            FirebaseUser user = result.X0();
            if (user != null) {
                onUser.i(user, Boolean.TRUE);
            }
        } else {
            Exception exception = task.k();
            if (exception != null) {
                onError.g(exception);
            }
        }
    }
}
