/*
 * Contract for invitation storage. Single methods run one operation and emit an id or an
 * invitation. observeInvitation returns a registration that keeps pushing updates to the callback
 * until it is removed. FirestoreInvitationRepository implements it over Firestore.
 */
package repository;

import com.google.firebase.firestore.ListenerRegistration;

import net.weltanex.belotescore.data.firestore.FSInvitation;

import io.reactivex.Single;

import re.ResultCallback;

import app.model.IdEntityPair;

public interface InvitationRepository {
    Single<String> createInvitation(String gameId, FSInvitation request);

    ListenerRegistration observeInvitation(String remoteRoomId, ResultCallback<IdEntityPair<String, FSInvitation>> observer);

    Single<FSInvitation> fetchInvitation(String gameId);

    Single<IdEntityPair<String, FSInvitation>> joinByAccessCode(String accessCode, String userId, String nickname, boolean allowDenied);

    Single<String> incrementObserversCount(String remoteRoomId);

    Single<String> setUserResponse(String roomId, String userId, boolean accept);
}
