// Stand-in for com.google.firebase.firestore.EventListener (Firebase Firestore, not served here):
// the snapshot callback that the repositories pass as a lambda.
package com.google.firebase.firestore;

public interface EventListener<T> {
    /** Gets the new snapshot, or an error (then value is null). */
    void onEvent(T value, FirebaseFirestoreException error);
}
