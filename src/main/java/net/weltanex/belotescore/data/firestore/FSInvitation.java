package net.weltanex.belotescore.data.firestore;

import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;
import java.util.List;
import java.util.ListIterator;

import app.annotations.FieldKey;
import app.annotations.InputField;
import app.annotations.MappableClass;
import app.annotations.RegisteredType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Invitation record tied to an access code, listing requesting, accepted and denied users.
 */
@MappableClass @RegisteredType public final class FSInvitation implements Serializable {

	/**
	 * The list fields start as Kotlin's read-only empty list. Adding to one before a setter
	 * replaces it throws UnsupportedOperationException.
	 */
	@InputField @FieldKey private List<String> acceptedUserIds = CollectionsKt.emptyList();
	@InputField @FieldKey private String accessCode;
	@InputField @FieldKey private List<String> deniedUserIds = CollectionsKt.emptyList();
	@FieldKey private String env = "release";
	@InputField @FieldKey private String modelVersion = "1.0";
	@InputField @FieldKey private int observersCount;
	@InputField @FieldKey private String ownerId;
	@InputField @FieldKey private List<String> requestingUserIds = CollectionsKt.emptyList();
	/**
	 * serverTimestamp() is a sentinel that Firestore replaces with the server time on write, so a
	 * fresh instance holds no real time here.
	 */
	@FieldKey private FieldValue timestamp = FieldValue.serverTimestamp();
	@InputField @FieldKey private List<FSUser> users = CollectionsKt.emptyList();

	/**
	 * Retrieves the list of accepted user IDs
	 */
	public List<String> getAcceptedUserIds() {
		return acceptedUserIds;
	}

	/**
	 * Retrieves the associated access code
	 */
	public String getAccessCode() {
		return accessCode;
	}

	/**
	 * Retrieves the list of denied user IDs
	 */
	public List<String> getDeniedUserIds() {
		return deniedUserIds;
	}

	/**
	 * Retrieves the associated  environment
	 */
	public String getEnv() {
		return env;
	}

	/**
	 * Retrieves the associated model version
	 */
	public String getModelVersion() {
		return modelVersion;
	}

	/**
	 * Retrieves the number of observers
	 */
	public int getObserversCount() {
		return observersCount;
	}

	/**
	 * Retrieves the uid of the owner user
	 */
	public String getOwnerId() {
		return ownerId;
	}

	/**
	 * Retrieves the list of user IDs requesting access
	 */
	public List<String> getRequestingUserIds() {
		return requestingUserIds;
	}

	/**
	 * Retrieves the associated timestamp
	 */
	public FieldValue getTimestamp() {
		return timestamp;
	}

	/**
	 * Returns the nickname of the last user with the given id, or null if there is none
	 */
	public String getUserNickname(String userId) {
		// The search walks backwards from the end, so the last user with a matching id wins over
		// earlier duplicates.
		ListIterator<FSUser> iterator = users.listIterator(users.size());
		FSUser user = null;
		while (iterator.hasPrevious()) {
			FSUser userModel = iterator.previous();
			// areEqual tolerates null, so a null userId matches a user whose id is null.
			if (Intrinsics.areEqual(userModel.getId(), userId)) {
				user = userModel;
				break;
			}
		}
		// Returns null when users is empty or holds no match. A match may still give "" if its
		// nickname was never set.
		return user == null
				? null
				: user.getNickname();
	}

	/**
	 * Retrieves the list of users associated with this access code
	 */
	public List<FSUser> getUsers() {
		return users;
	}

	/**
	 * Changes the value of {@link FSInvitation#acceptedUserIds}
	 */
	public void setAcceptedUserIds(List<String> acceptedUserIds) {
		// A null argument throws here, so this list is never null.
		Intrinsics.checkNotNullParameter(acceptedUserIds, "<set-?>");
		this.acceptedUserIds = acceptedUserIds;
	}

	/**
	 * Changes the value of {@link FSInvitation#accessCode}
	 */
	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}

	/**
	 * Changes the value of {@link FSInvitation#deniedUserIds}
	 */
	public void setDeniedUserIds(List<String> deniedUserIds) {
		Intrinsics.checkNotNullParameter(deniedUserIds, "<set-?>");
		this.deniedUserIds = deniedUserIds;
	}

	/**
	 * Changes the value of {@link FSInvitation#env}
	 */
	public void setEnv(String env) {
		this.env = env;
	}

	/**
	 * Changes the value of {@link FSInvitation#modelVersion}
	 */
	public void setModelVersion(String modelVersion) {
		// A null argument throws here, so the model version is never null.
		Intrinsics.checkNotNullParameter(modelVersion, "<set-?>");
		this.modelVersion = modelVersion;
	}

	/**
	 * Changes the value of {@link FSInvitation#observersCount}
	 */
	public void setObserversCount(int observersCount) {
		this.observersCount = observersCount;
	}

	/**
	 * Changes the value of {@link FSInvitation#ownerId}
	 */
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * Changes the value of {@link FSInvitation#requestingUserIds}
	 */
	public void setRequestingUserIds(List<String> requestingUserIds) {
		Intrinsics.checkNotNullParameter(requestingUserIds, "<set-?>");
		this.requestingUserIds = requestingUserIds;
	}

	/**
	 * Changes the value of {@link FSInvitation#timestamp}
	 */
	public void setTimestamp(FieldValue timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Changes the value of {@link FSInvitation#users}
	 */
	public void setUsers(List<FSUser> users) {
		Intrinsics.checkNotNullParameter(users, "<set-?>");
		this.users = users;
	}

	public FSInvitation() {
	}

}
