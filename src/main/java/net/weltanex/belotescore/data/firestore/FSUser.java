package net.weltanex.belotescore.data.firestore;

import java.io.Serializable;

import app.annotations.FieldKey;
import app.annotations.InputField;
import app.annotations.MappableClass;
import app.annotations.RegisteredType;

import kotlin.jvm.internal.Intrinsics;

/**
 * User entry stored inside FSInvitation.users.
 */
@MappableClass @RegisteredType public final class FSUser implements Serializable {

	@InputField @FieldKey private String id;
	/**
	 * nickname starts as "" and its setter rejects null, so getNickname() never returns null. id
	 * has no such guard.
	 */
	@InputField @FieldKey private String nickname = "";

	/**
	 * Retrieves the user model id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Retrieves the user nickname
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * Changes the value of {@link FSUser#id}
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Changes the value of {@link FSUser#nickname}
	 */
	public void setNickname(String nickname) {
		Intrinsics.checkNotNullParameter(nickname, "<set-?>");
		this.nickname = nickname;
	}

	public FSUser() {
	}

}
