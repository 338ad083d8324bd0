// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served here): anonymous
// sign-in without a server. The first sign-in makes one anonymous user with a random id, and that
// user stays signed in, with the same id, for the life of the process (as long as the in-process
// Firestore stand-in keeps its data), unless a test signs it out to sign in as another user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null before the first sign-in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in (or stays signed in) as the anonymous user; the task is already complete. */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new AnonymousUser(UUID.randomUUID().toString().replace("-", ""));
        }
        final FirebaseUser user = currentUser;
        return Tasks.forResult(() -> user);
    }

    /** Test only: forgets the user, so the next anonymous sign-in makes a new user with a new id. */
    public synchronized void signOutForTestOnly() {
        currentUser = null;
    }

    /** Test only: signs in again as a user met before (the owner, after a follower's turn). */
    public synchronized void signInForTestOnly(FirebaseUser user) {
        currentUser = user;
    }

    private static final class AnonymousUser extends FirebaseUser {
        private final String uid;

        AnonymousUser(String uid) {
            this.uid = uid;
        }

        @Override
        public String getUid() {
            return uid;
        }
    }
}
