/*
 * Stores and watches invitation documents in the Firestore collection blt_room_observations. Each
 * Single method wraps a blocking body in a local Function0 class passed to the base class's
 * fromCallable. That body waits on Firestore tasks with Tasks.await, so task failures, checked
 * ones included, escape it unchanged. joinByAccessCode finds the newest invitation for an access
 * code and either returns it or adds the user as a requester; setUserResponse later moves that
 * user into the accepted or denied array. observeInvitation instead registers a snapshot listener
 * that forwards each change to a ResultCallback.
 */
package repository;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Query;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.firestore.FSUser;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import re.ResultCallback;

import app.model.IdEntityPair;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.repository.BaseRepository;

import app.annotations.ObjectMapperKt;

public final class FirestoreInvitationRepository extends BaseRepository implements InvitationRepository {
    /**
     * The one client used by every query; the local call classes read it through getFirestore.
     */
    private final FirebaseFirestore firestore;

    public FirestoreInvitationRepository(Scheduler backgroundScheduler, FirebaseFirestore firebaseFirestore) {
        super(backgroundScheduler);
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(firebaseFirestore, "firebaseFirestore");
        firestore = firebaseFirestore;
    }

    /**
     * Static accessor that lets the local call classes reach the client of their enclosing
     * repository.
     */
    public static final FirebaseFirestore getFirestore(FirestoreInvitationRepository repository) {
        return repository.firestore;
    }

    @Override
    public Single<IdEntityPair<String, FSInvitation>> joinByAccessCode(String accessCode, String userId, String nickname, boolean allowDenied) {
        Intrinsics.checkNotNullParameter(accessCode, "accessCode");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        final class JoinInvitationCall extends Lambda<IdEntityPair<String, FSInvitation>> implements Function0<IdEntityPair<String, FSInvitation>> {

            public JoinInvitationCall() {
                super(0);
            }

            @Override
            public final IdEntityPair<String, FSInvitation> invoke() {
                try {
                    IdEntityPair<String, FSInvitation> result;
                    // The labelled block leaves result null when no document or no data is found,
                    // or sets it for an already accepted user; the update path returns from inside
                    // the block instead.
                    lookup: {
                        // Matches invitations by accessCode, newest timestamp first, limited to
                        // one, so only the latest invitation with that code is considered.
                        List<DocumentSnapshot> documents = Tasks.await(getFirestore(FirestoreInvitationRepository.this).collection("blt_room_observations").whereEqualTo("accessCode", accessCode).orderBy("timestamp", Query.Direction.DESCENDING).limit(1L).get()).getDocuments();
                        Intrinsics.checkNotNullExpressionValue(documents, "await(\n                f\u2026)\n            ).documents");
                        // getOrNull yields null for an empty result instead of throwing.
                        DocumentSnapshot document = CollectionsKt.getOrNull(documents, 0);
                        if (document != null) {
                            Map<String, Object> data = document.getData();
                            if (data != null) {
                                String currentUserId = userId;
                                boolean allowDeniedUser = allowDenied;
                                FirestoreInvitationRepository repository = FirestoreInvitationRepository.this;
                                String userNickname = nickname;
                                FSInvitation invitation = ObjectMapperKt.mapToObject(data, FSInvitation.class);
                                // An already accepted user gets the invitation back with no write
                                // at all.
                                if (invitation.getAcceptedUserIds().contains(currentUserId)) {
                                    String documentId = document.getId();
                                    Intrinsics.checkNotNullExpressionValue(documentId, "document.id");
                                    result = new IdEntityPair<>(documentId, invitation);
                                    break lookup;
                                }

                                // A denied user is rejected unless allowDenied is true; in that
                                // case the user falls through and is added as a requester again.
                                if (!allowDeniedUser && invitation.getDeniedUserIds().contains(currentUserId)) {
                                    throw AccessDeniedException.INSTANCE;
                                }

                                // The update adds the user id to requestingUserIds and a
                                // serialized FSUser holding id and nickname to users; arrayUnion
                                // skips identical entries, so repeating the same join adds nothing
                                // new.
                                DocumentReference invitationReference = getFirestore(repository).collection("blt_room_observations").document(document.getId());
                                Pair[] updates = new Pair[2];
                                updates[0] = TuplesKt.to("requestingUserIds", FieldValue.arrayUnion(currentUserId));
                                Object[] users = new Object[1];
                                FSUser user = new FSUser();
                                user.setId(currentUserId);
                                user.setNickname(userNickname);
                                Unit unit = Unit.INSTANCE;
                                users[0] = ObjectMapperKt.serialize(user);
                                updates[1] = TuplesKt.to("users", FieldValue.arrayUnion(users));
                                // Blocks until the write completes, so a failed update throws here
                                // and no result is returned.
                                Tasks.await(invitationReference.update(MapsKt.mapOf(updates)));
                                String documentId = document.getId();
                                Intrinsics.checkNotNullExpressionValue(documentId, "document.id");
                                // The returned invitation is the copy read before the update, so
                                // it does not yet list this user among the requesters.
                                result = new IdEntityPair<>(documentId, invitation);
                                return result;
                            }
                        }

                        result = null;
                    }

                    // Null here means no invitation has the code or its document held no data.
                    if (result == null) {
                        throw InvitationNotFoundException.INSTANCE;
                    } else {
                        return result;
                    }
                } catch (Throwable error) {
                    // sneakyThrow lets checked exceptions such as AccessDeniedException,
                    // InvitationNotFoundException or ExecutionException leave invoke unwrapped.
                    throw sneakyThrow(error);
                }
            }

            // Rethrows checked exceptions without declaring them
            @SuppressWarnings("unchecked")
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
                // The cast is unchecked and erased, so the original throwable is thrown as it is.
                throw (E) error;
            }
        }

        Single<IdEntityPair<String, FSInvitation>> result = super.fromCallable(new JoinInvitationCall());
        return result;
    }

    /**
     * Listener callback: an error goes to onError, and a snapshot with data is mapped and paired
     * with remoteRoomId. A missing document, or one without data, triggers no callback at all.
     */
    private static final void dispatchInvitationSnapshot(ResultCallback observer, String remoteRoomId, DocumentSnapshot document, FirebaseFirestoreException error) {
        Intrinsics.checkNotNullParameter(observer, "$observer");
        Intrinsics.checkNotNullParameter(remoteRoomId, "$remoteRoomId");
        if (error != null) {
            observer.onError(error);
        } else if (document != null) {
            Map data = document.getData();
            if (data != null) {
                observer.onResult(new IdEntityPair(remoteRoomId, ObjectMapperKt.mapToObject(data, FSInvitation.class)));
            }
        }

    }

    @Override
    public ListenerRegistration observeInvitation(String remoteRoomId, ResultCallback<IdEntityPair<String, FSInvitation>> observer) {
        Intrinsics.checkNotNullParameter(remoteRoomId, "remoteRoomId");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Watches a single document by its id; removing the returned registration is what stops
        // further callbacks.
        DocumentReference documentReference = firestore.collection("blt_room_observations").document(remoteRoomId);
        ListenerRegistration registration = documentReference.addSnapshotListener((document, error) -> dispatchInvitationSnapshot(observer, remoteRoomId, document, error));
        Intrinsics.checkNotNullExpressionValue(registration, "firebaseFirestore.collec\u2026          }\n            }");
        return registration;
    }

    @Override
    public Single<String> createInvitation(String gameId, FSInvitation request) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(request, "request");
        final class CreateInvitationCall extends Lambda<String> implements Function0<String> {

            public CreateInvitationCall() {
                super(0);
            }

            @Override
            public final String invoke() {
                // set replaces the whole document named gameId with the serialized request, so the
                // game id also serves as the invitation's document id.
                awaitTask(getFirestore(FirestoreInvitationRepository.this).collection("blt_room_observations").document(gameId).set(ObjectMapperKt.serialize(request)));
                return gameId;
            }
        }

        Single<String> result = super.fromCallable(new CreateInvitationCall());
        return result;
    }

    @Override
    public Single<FSInvitation> fetchInvitation(String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        final class FetchInvitationCall extends Lambda<FSInvitation> implements Function0<FSInvitation> {

            public FetchInvitationCall() {
                super(0);
            }

            @Override
            public final FSInvitation invoke() {
                try {
                    // A missing document gives null data, which is turned into a plain Exception
                    // below rather than a null result.
                    Map<String, Object> data = Tasks.await(getFirestore(FirestoreInvitationRepository.this).collection("blt_room_observations").document(gameId).get()).getData();
                    FSInvitation invitation = data == null ? null : ObjectMapperKt.mapToObject(data, FSInvitation.class);
                    FSInvitation result;
                    if (invitation != null) {
                        result = invitation;
                    } else {
                        String message = "Invitation does not exist";
                        Throwable error = new Exception(message);
                        throw error;
                    }

                    return result;
                } catch (Throwable error) {
                    throw sneakyThrow(error);
                }
            }

            // Rethrows checked exceptions without declaring them
            @SuppressWarnings("unchecked")
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
                throw (E) error;
            }
        }

        Single<FSInvitation> result = super.fromCallable(new FetchInvitationCall());
        return result;
    }

    @Override
    public Single<String> incrementObserversCount(String remoteRoomId) {
        Intrinsics.checkNotNullParameter(remoteRoomId, "remoteRoomId");
        final class IncrementObserversCall extends Lambda<String> implements Function0<String> {

            public IncrementObserversCall() {
                super(0);
            }

            @Override
            public final String invoke() {
                // increment adds 1 on the server, so concurrent calls each count once; update
                // fails when the document does not exist.
                awaitTask(getFirestore(FirestoreInvitationRepository.this).collection("blt_room_observations").document(remoteRoomId).update(MapsKt.mapOf(TuplesKt.to("observersCount", FieldValue.increment(1L)))));
                return remoteRoomId;
            }
        }

        Single<String> result = super.fromCallable(new IncrementObserversCall());
        return result;
    }

    @Override
    public Single<String> setUserResponse(String roomId, String userId, boolean accept) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        final class SetUserResponseCall extends Lambda<String> implements Function0<String> {
            /**
             * Unlike the other call classes, this one receives its inputs through the constructor
             * instead of capturing them.
             */
            private final String userId;
            private final boolean accept;
            private final FirestoreInvitationRepository repository;
            private final String roomId;

            SetUserResponseCall(String userId, boolean accept, FirestoreInvitationRepository repository, String roomId) {
                super(0);
                this.userId = userId;
                this.accept = accept;
                this.repository = repository;
                this.roomId = roomId;
            }

            @Override
            public final String invoke() {
                // requestingUserIds always gets FieldValue.arrayRemove(userId), whatever the answer.
                Map updates = MapsKt.mutableMapOf(TuplesKt.to("requestingUserIds", FieldValue.arrayRemove(userId)));
                FieldValue fieldValue;
                // fieldValue is reused, so its last value decides deniedUserIds: FieldValue.arrayRemove(userId) on
                // accept and FieldValue.arrayUnion(userId) on refuse. Accept also writes acceptedUserIds with
                // FieldValue.arrayUnion(userId).
                if (accept) {
                    fieldValue = FieldValue.arrayUnion(userId);
                    Intrinsics.checkNotNullExpressionValue(fieldValue, "arrayUnion(userId)");
                    updates.put("acceptedUserIds", fieldValue);
                    fieldValue = FieldValue.arrayRemove(userId);
                    Intrinsics.checkNotNullExpressionValue(fieldValue, "arrayRemove(userId)");
                } else {
                    // Refusing never touches acceptedUserIds, so a user accepted earlier stays in
                    // that array while also being added to deniedUserIds.
                    fieldValue = FieldValue.arrayUnion(userId);
                    Intrinsics.checkNotNullExpressionValue(fieldValue, "arrayUnion(userId)");
                }

                updates.put("deniedUserIds", fieldValue);
                // All field changes go in one update call, so they are applied together to the
                // room document.
                awaitTask(FirestoreInvitationRepository.getFirestore(this.repository).collection("blt_room_observations").document(this.roomId).update(updates));
                return this.roomId;
            }
        }

        Single<String> result = super.fromCallable(new SetUserResponseCall(userId, accept, this, roomId));
        return result;
    }

    /**
     * Tasks.await declares ExecutionException and InterruptedException, which invoke() cannot
     * declare; they are rethrown unchanged, so the Single fails with them.
     */
    private static <T> T awaitTask(Task<T> task) {
        try {
            return Tasks.await(task);
        } catch (Exception error) {
            throw sneakyThrowTask(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrowTask(Throwable error) throws E {
        // The RuntimeException return type exists only so callers can write throw; the given
        // throwable itself is what propagates.
        throw (E) error;
    }
}
