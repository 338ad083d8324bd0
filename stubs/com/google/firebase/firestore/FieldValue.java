// Stand-in for com.google.firebase.firestore.FieldValue (Firebase Firestore, not served here):
// the write sentinels the repositories and models use. The in-memory store (InMemoryStore)
// applies them when a document is written.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class FieldValue {
    FieldValue() {
    }

    /** Replaced by the store's clock (a Timestamp) when written. */
    public static FieldValue serverTimestamp() {
        return new ServerTimestamp();
    }

    /** Adds each element the array does not hold yet (a missing field becomes the elements). */
    public static FieldValue arrayUnion(Object... elements) {
        return new ArrayUnion(Arrays.asList(elements));
    }

    /** Removes every occurrence of each element from the array. */
    public static FieldValue arrayRemove(Object... elements) {
        return new ArrayRemove(Arrays.asList(elements));
    }

    /** Adds l to the stored number (a missing or non-numeric field becomes l). */
    public static FieldValue increment(long l) {
        return new Increment(l);
    }

    static final class ServerTimestamp extends FieldValue {
    }

    static final class ArrayUnion extends FieldValue {
        final List<Object> elements;

        ArrayUnion(List<Object> elements) {
            this.elements = Collections.unmodifiableList(elements);
        }
    }

    static final class ArrayRemove extends FieldValue {
        final List<Object> elements;

        ArrayRemove(List<Object> elements) {
            this.elements = Collections.unmodifiableList(elements);
        }
    }

    static final class Increment extends FieldValue {
        final long operand;

        Increment(long operand) {
            this.operand = operand;
        }
    }
}
