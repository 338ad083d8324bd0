package repository;

import com.google.firebase.firestore.t_2;

import net.weltanex.belotescore.data.firestore.FSInvitation;

import pa.Single;

import re.ResultCallback;

import app.model.IdEntityPair;

public interface InvitationRepository {
    /**
     * Emits the id under which the invitation was stored.
     */
    Single<String> createInvitation(String gameId, FSInvitation request);

    t_2 observeInvitation(String remoteRoomId, ResultCallback<IdEntityPair<String, FSInvitation>> observer);

    Single<FSInvitation> fetchInvitation(String gameId);

    /**
     * allowDenied lets a user already listed as denied request again instead of failing.
     */
    Single<IdEntityPair<String, FSInvitation>> joinByAccessCode(String accessCode, String userId, String nickname, boolean allowDenied);

    Single<String> incrementObserversCount(String remoteRoomId);

    Single<String> setUserResponse(String roomId, String userId, boolean accept);
}
