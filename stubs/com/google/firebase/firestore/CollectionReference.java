// Stand-in for com.google.firebase.firestore.CollectionReference (Firebase Firestore, not served
// here): a collection of the in-memory store (InMemoryStore); its documents and add().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, Collections.emptyList(), Collections.emptyList(), -1L);
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty() || documentPath.contains("/")) {
            throw new IllegalArgumentException("Invalid document id: " + documentPath);
        }
        return new DocumentReference(firestore, collectionPath, documentPath);
    }

    /** Writes data as a new document with a generated id; the task is already complete. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = new DocumentReference(firestore, collectionPath, InMemoryStore.newDocumentId());
        try {
            InMemoryStore.INSTANCE.write(collectionPath, reference.getId(), DocumentReference.asMap(data), false);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(reference);
    }
}
