// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Firebase Firestore, not served
// here): the entry point to the in-process store (InMemoryStore), one per process, shared by
// every caller, so what one side writes the other reads and observes.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestoreSettings settings = FirebaseFirestoreSettings.defaults();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty() || collectionPath.contains("/")) {
            throw new IllegalArgumentException("Invalid collection path: " + collectionPath);
        }
        return new CollectionReference(this, collectionPath);
    }

    public synchronized FirebaseFirestoreSettings getSettings() {
        return settings;
    }

    public synchronized void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    /** For tests only: empties the store and drops every listener. */
    public static void clearForTestOnly() {
        InMemoryStore.INSTANCE.clear();
    }
}
