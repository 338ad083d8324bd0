// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth, not served here): the result
// of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
