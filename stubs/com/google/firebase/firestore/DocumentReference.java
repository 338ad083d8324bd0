// Stand-in for com.google.firebase.firestore.DocumentReference (Firebase Firestore, not served
// here): one document of the in-memory store (InMemoryStore): set, update, get, delete and
// snapshot listeners. The tasks it returns are already complete.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Replaces the document with data (a map of fields). */
    public Task<Void> set(Object data) {
        return write(asMap(data), false);
    }

    /** Writes the given fields into the document; fails with NOT_FOUND when there is none. */
    public Task<Void> update(Map<String, Object> data) {
        return write(data, true);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(InMemoryStore.INSTANCE.read(collectionPath, id));
    }

    public Task<Void> delete() {
        InMemoryStore.INSTANCE.delete(collectionPath, id);
        return Tasks.forResult(null);
    }

    /** Fires with the current document (data null when missing), then after every write to it. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return InMemoryStore.INSTANCE.listenToDocument(collectionPath, id, listener);
    }

    private Task<Void> write(Map<?, ?> data, boolean merge) {
        try {
            InMemoryStore.INSTANCE.write(collectionPath, id, data, merge);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    static Map<?, ?> asMap(Object data) {
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("This stand-in stores maps of fields only, not " + (data == null ? null : data.getClass()));
        }
        return (Map<?, ?>) data;
    }
}
