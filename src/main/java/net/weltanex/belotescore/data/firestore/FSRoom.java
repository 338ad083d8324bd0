package net.weltanex.belotescore.data.firestore;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;
import java.util.List;

import app.annotations.InputField;
import app.annotations.MappableClass;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Room record holding one game plus its owner and observers.
 */
@MappableClass public final class FSRoom implements Serializable {

	@InputField private FSGame game;
	/**
	 * Unlike FSInvitation, env has no default and stays null until set.
	 */
	@InputField private String env;
	@InputField private String modelVersion = "1.0";
	@InputField private Timestamp modificationTimestamp;
	@InputField private List<String> observerIds = CollectionsKt.emptyList();
	/**
	 * ownerId starts as "" and its setter rejects null, so it is never null.
	 */
	@InputField private String ownerId = "";
	private FieldValue timestamp = FieldValue.serverTimestamp();

	/**
	 * Obtains the associated environment
	 */
	public String getEnv() {
		return env;
	}

	/**
	 * Obtains the associated game
	 */
	public FSGame getGame() {
		return game;
	}

	/**
	 * Obtains the model version
	 */
	public String getModelVersion() {
		return modelVersion;
	}

	/**
	 * Obtains the last time the document was modified
	 */
	public Timestamp getModificationTimestamp() {
		return modificationTimestamp;
	}

	/**
	 * Obtains the id's of the users observing this room
	 */
	public List<String> getObserverIds() {
		return observerIds;
	}

	/**
	 * Obtains the id of the user owning this room
	 */
	public String getOwnerId() {
		return ownerId;
	}

	/**
	 * Obtains the timestamp associated with the document
	 */
	public FieldValue getTimestamp() {
		return timestamp;
	}

	/**
	 * Changes the new environment
	 */
	public void setEnv(String env) {
		this.env = env;
	}

	/**
	 * Changes the new game
	 */
	public void setGame(FSGame game) {
		this.game = game;
	}

	/**
	 * Changes the new model version
	 */
	public void setModelVersion(String modelVersion) {
		// A null argument throws here, so the model version is never null.
		Intrinsics.checkNotNullParameter(modelVersion, "<set-?>");
		this.modelVersion = modelVersion;
	}

	/**
	 * Changes the new modification timestamp
	 */
	public void setModificationTimestamp(Timestamp modificationTimestamp) {
		this.modificationTimestamp = modificationTimestamp;
	}

	/**
	 * Changes the list of observer id's
	 */
	public void setObserverIds(List<String> observerIds) {
		// A null argument throws here. The default is Kotlin's read-only empty list.
		Intrinsics.checkNotNullParameter(observerIds, "<set-?>");
		this.observerIds = observerIds;
	}

	/**
	 * Changes the new owner id
	 */
	public void setOwnerId(String ownerId) {
		Intrinsics.checkNotNullParameter(ownerId, "<set-?>");
		this.ownerId = ownerId;
	}

	/**
	 * Changes the new timestamp
	 */
	public void setTimestamp(FieldValue timestamp) {
		this.timestamp = timestamp;
	}

	public FSRoom() {
	}

}
