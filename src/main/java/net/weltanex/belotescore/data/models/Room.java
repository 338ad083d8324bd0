/*
 * Bundles a Game with its owner id and observer ids into a Serializable object built from Firebase
 * types. Both constructors stamp modificationTimestamp with the client's Timestamp.now() and set
 * modelVersion to "1.0". They also store FieldValue.serverTimestamp(), a sentinel that Firestore
 * replaces with the server's time when the value is written.
 */
package net.weltanex.belotescore.data.models;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;
import java.util.List;

import app.annotations.FieldKey;
import app.annotations.RegisteredType;
import kotlin.collections.CollectionsKt;

@RegisteredType
public final class Room implements Serializable {

    @FieldKey
    private String ownerId = "";
    @FieldKey
    private List<String> observerIds;
    @FieldKey
    private Timestamp modificationTimestamp;
    @FieldKey
    private Game game;
    @FieldKey
    private String modelVersion;
    @FieldKey
    private FieldValue timestamp;
    @FieldKey
    private String env;

    public Room() {
        // This form leaves game and env null and ownerId empty.
        observerIds = CollectionsKt.emptyList();
        modificationTimestamp = Timestamp.now();
        modelVersion = "1.0";
        // Kept as a FieldValue, so getTimestamp returns the sentinel, not an actual time.
        timestamp = FieldValue.serverTimestamp();
    }

    public Room(Game game, String ownerId, List<String> observerIds) {
        // The empty list set here is replaced by the argument a few lines later, so a null
        // argument leaves observerIds null. Only this constructor sets env, and it sets it to
        // "release".
        this.observerIds = CollectionsKt.emptyList();
        this.modificationTimestamp = Timestamp.now();
        this.modelVersion = "1.0";
        this.timestamp = FieldValue.serverTimestamp();
        this.game = game;
        this.ownerId = ownerId;
        this.observerIds = observerIds;
        this.env = "release";
    }

    public final String getOwnerId() {
        return ownerId;
    }

    public final void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public final List<String> getObserverIds() {
        return observerIds;
    }

    public final void setObserverIds(List<String> observerIds) {
        this.observerIds = observerIds;
    }

    public final Timestamp getModificationTimestamp() {
        return modificationTimestamp;
    }

    public final void setModificationTimestamp(Timestamp timestamp) {
        this.modificationTimestamp = timestamp;
    }

    public final Game getGame() {
        return game;
    }

    public final void setGame(Game game) {
        this.game = game;
    }

    public final String getModelVersion() {
        return modelVersion;
    }

    public final void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    public final FieldValue getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(FieldValue timestamp) {
        this.timestamp = timestamp;
    }

    public final String getEnv() {
        return env;
    }

    public final void setEnv(String env) {
        this.env = env;
    }
}
