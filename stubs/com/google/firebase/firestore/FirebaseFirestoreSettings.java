// Stand-in for com.google.firebase.firestore.FirebaseFirestoreSettings (Firebase Firestore, not
// served here): the settings FirestoreModule copies and sets; the in-memory store keeps nothing
// on disk whatever they say.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(boolean persistenceEnabled) {
        this.persistenceEnabled = persistenceEnabled;
    }

    static FirebaseFirestoreSettings defaults() {
        return new FirebaseFirestoreSettings(true);
    }

    public static final class Builder {
        private boolean persistenceEnabled;

        public Builder(FirebaseFirestoreSettings settings) {
            this.persistenceEnabled = settings.persistenceEnabled;
        }

        public Builder setPersistenceEnabled(boolean value) {
            this.persistenceEnabled = value;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(persistenceEnabled);
        }
    }
}
