/*
 * Gives callers the signed-in Firebase user, signing in anonymously when there is none, but only
 * if the flag passed to the constructor allows it. The FirebaseAuth instance is fetched once, in
 * the constructor. Callers get onUser with a flag that is true only after a fresh anonymous
 * sign-in, or onError with the cause.
 */
package app.jallalor;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import com.google.android.gms.tasks.Task;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthManager {
    private FirebaseAuth auth;
    private final boolean allowBroadcast;

    public AuthManager(boolean allowBroadcast) {
        this.allowBroadcast = allowBroadcast;
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(auth, "getInstance()");
        this.auth = auth;
    }

    public final FirebaseUser getCurrentUser() {
        return auth.getCurrentUser();
    }

    public final void withCurrentUser(Function2<? super FirebaseUser, ? super Boolean, Unit> onUser, Function1<? super Exception, Unit> onError) {
        Intrinsics.checkNotNullParameter(onUser, "onUser");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // The refusal is reported through onError rather than thrown, and no sign-in is tried.
        if (!allowBroadcast) {
            onError.invoke(new Exception("Authorisation to broadcast was not given"));
            return;
        }
        FirebaseUser user = getCurrentUser();
        if (user == null) {
            // Task listeners added without an executor run on the main thread, so here the
            // callbacks come from there; when a user already exists, onUser runs on the caller's
            // thread.
            auth.signInAnonymously().addOnCompleteListener(task -> handleAuthResult(onUser, onError, task));
        } else {
            onUser.invoke(user, Boolean.FALSE);
        }
    }

    private static final void handleAuthResult(Function2<? super FirebaseUser, ? super Boolean, Unit> onUser, Function1<? super Exception, Unit> onError, Task task) {
        Intrinsics.checkNotNullParameter(onUser, "$onUser");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        // A successful task with a null result or user, or a failed task with a null exception,
        // calls neither callback.
        if (task.isSuccessful()) {
            AuthResult result = (AuthResult) task.getResult();
            if (result == null) {
                return;
            }
            FirebaseUser user = result.getUser();
            if (user != null) {
                onUser.invoke(user, Boolean.TRUE);
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                onError.invoke(exception);
            }
        }
    }
}
