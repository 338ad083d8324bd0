// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Firebase Firestore, not
// served here): the error that snapshot listeners and failed tasks carry.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public enum Code {
        /** update() of a document that does not exist. */
        NOT_FOUND
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
