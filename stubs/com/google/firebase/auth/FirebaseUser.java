// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served here): the
// signed-in user, of whom the app reads only the id.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
