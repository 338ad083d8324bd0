/*
 * Supplies a FirebaseFirestore by delegating to the stored FirestoreModule's provideFirestore. A
 * null result is turned into a NullPointerException by Preconditions.checkNotNull. The static
 * provideFirestore does the work, so get() only forwards the module it was built with.
 */
package app.di2;

import com.google.firebase.firestore.FirebaseFirestore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provide the Firestore instance
 */
public final class FirestoreFactory implements Provider<FirebaseFirestore> {

    private final FirestoreModule component;

    public FirestoreFactory(FirestoreModule component) {
        this.component = component;
    }

    public static FirestoreFactory create(FirestoreModule component) {
        return new FirestoreFactory(component);
    }

    public static FirebaseFirestore provideFirestore(FirestoreModule component) {
        return Preconditions.checkNotNull(component.provideFirestore());
    }

    @Override
    public FirebaseFirestore get() {
        return provideFirestore(component);
    }
}
