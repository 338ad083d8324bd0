/*
 * Reads and writes room documents whose fields the code uses are game, modificationTimestamp,
 * observerIds, ownerId and timestamp. createRoom lets Firestore choose the document id and emits
 * it. updateGame and setObservers change fields of an existing room and emit the id they were
 * given. observeRoom and observeRooms push mapped snapshots to a ResultCallback; the latter is
 * limited to the two newest rooms a user observes, optionally narrowed to one owner.
 */
package repository;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Query;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import net.weltanex.belotescore.data.firestore.FSRoom;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Room;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import re.ResultCallback;

import app.model.IdEntityPair;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.repository.BaseRepository;

import app.annotations.ObjectMapperKt;

/**
 * Rooms live in "blt_rooms". The Single calls block on Tasks.await inside fromCallable, and the
 * listener methods return a ListenerRegistration registration.
 */
public final class FirestoreRoomRepository extends BaseRepository implements RoomRepository {
    /**
     * The one client behind every query; the local call classes read it through getFirestore.
     */
    private final FirebaseFirestore firestore;

    public FirestoreRoomRepository(Scheduler backgroundScheduler, FirebaseFirestore firebaseFirestore) {
        super(backgroundScheduler);
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(firebaseFirestore, "firebaseFirestore");
        firestore = firebaseFirestore;
    }

    /**
     * Static accessor that lets the local call classes reach the client of their enclosing
     * repository.
     */
    public static final FirebaseFirestore getFirestore(FirestoreRoomRepository repository) {
        return repository.firestore;
    }

    @Override
    public Single<String> createRoom(Room room) {
        Intrinsics.checkNotNullParameter(room, "room");
        final class CreateRoomCall extends Lambda<String> implements Function0<String> {

            CreateRoomCall() {
                super(0);
            }

            @Override
            public final String invoke() {
                // add creates a document with a generated id, and that id rather than the room
                // becomes the Single's value.
                String documentId = awaitTask(getFirestore(FirestoreRoomRepository.this).collection("blt_rooms").add(ObjectMapperKt.serialize(room))).getId();
                Intrinsics.checkNotNullExpressionValue(documentId, "await(firebaseFirestore.\u2026.add(serialize(room))).id");
                return documentId;
            }
        }

        Single<String> result = super.fromCallable(new CreateRoomCall());
        return result;
    }

    @Override
    public Single<String> updateGame(String roomId, Game game) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(game, "game");
        final class UpdateGameCall extends Lambda<String> implements Function0<String> {

            UpdateGameCall() {
                super(0);
            }

            @Override
            public final String invoke() {
                // Only game and modificationTimestamp change, the latter stamped with the device's
                // current time; update fails when the room document does not exist.
                awaitTask(getFirestore(FirestoreRoomRepository.this).collection("blt_rooms").document(roomId).update(MapsKt.mapOf(TuplesKt.to("game", ObjectMapperKt.serialize(game)), TuplesKt.to("modificationTimestamp", Timestamp.now()))));
                return roomId;
            }
        }

        Single<String> result = super.fromCallable(new UpdateGameCall());
        return result;
    }

    /**
     * Unlike the invitation listener, this sends only the FSRoom without its document id. A
     * missing document, missing data or a null mapping produces no callback.
     */
    private static final void dispatchRoomSnapshot(ResultCallback observer, DocumentSnapshot document, FirebaseFirestoreException error) {
        Intrinsics.checkNotNullParameter(observer, "$observer");
        if (error != null) {
            observer.onError(error);
        } else if (document != null) {
            Map<String, Object> data = document.getData();
            if (data != null) {
                FSRoom fsRoom = ObjectMapperKt.mapToObject(data, FSRoom.class);
                if (fsRoom != null) {
                    observer.onResult(fsRoom);
                }
            }
        }
    }

    @Override
    public ListenerRegistration observeRoom(String roomId, ResultCallback<FSRoom> observer) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(observer, "observer");
        DocumentReference roomDocumentReference = firestore.collection("blt_rooms").document(roomId);
        ListenerRegistration registration = roomDocumentReference.addSnapshotListener((document, error) -> dispatchRoomSnapshot(observer, document, error));
        Intrinsics.checkNotNullExpressionValue(registration, "firebaseFirestore.collec\u2026          }\n            }");
        return registration;
    }

    /**
     * Builds a fresh list for every snapshot, pairing each room with its document id and skipping
     * documents without data. The whole list, even when empty, is sent each time, so callers
     * receive a full replacement rather than changes.
     */
    private static final void dispatchRoomsSnapshot(ResultCallback observer, QuerySnapshot querySnapshot, FirebaseFirestoreException error) {
        Intrinsics.checkNotNullParameter(observer, "$observer");
        if (error != null) {
            observer.onError(error);
        } else if (querySnapshot != null) {
            Iterable documents = querySnapshot.getDocuments();
            if (documents != null) {
                Collection rooms = new ArrayList();
                Iterator iterator = documents.iterator();

                IdEntityPair room;
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    DocumentSnapshot document = (DocumentSnapshot) element;
                    Map data = document.getData();
                    if (data == null) {
                        room = null;
                    } else {
                        room = new IdEntityPair(document.getId(), ObjectMapperKt.mapToObject(data, FSRoom.class));
                    }

                    if (room != null) {
                        rooms.add(room);
                    }
                }

                List roomList = CollectionsKt.toList(rooms);
                if (roomList != null) {
                    observer.onResult(roomList);
                }

            }
        }
    }

    @Override
    public ListenerRegistration observeRooms(String userId, String ownerId, ResultCallback<List<IdEntityPair<String, FSRoom>>> observer) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // whereArrayContains matches rooms whose observerIds array includes userId.
        Query queryWithObserver = firestore.collection("blt_rooms").whereArrayContains("observerIds", userId);
        Intrinsics.checkNotNullExpressionValue(queryWithObserver, "firebaseFirestore.collec\u2026ns(\"observerIds\", userId)");
        Query query = queryWithObserver;
        // A null ownerId leaves the owner unfiltered.
        if (ownerId != null) {
            query = queryWithObserver.whereEqualTo("ownerId", ownerId);
            Intrinsics.checkNotNullExpressionValue(query, "query.whereEqualTo(\"ownerId\", ownerId)");
        }

        // Example: if matching rooms have timestamps 1, 2 and 3, only the rooms stamped 3 and 2
        // are delivered, in that order.
        ListenerRegistration registration = query.orderBy("timestamp", Query.Direction.DESCENDING).limit(2L).addSnapshotListener((snapshot, error) -> dispatchRoomsSnapshot(observer, snapshot, error));
        Intrinsics.checkNotNullExpressionValue(registration, "query.orderBy(\"timestamp\u2026          }\n            }");
        return registration;
    }

    @Override
    public Single<String> setObservers(String roomId, String newObservers) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(newObservers, "newObservers");
        final class UpdateObserversCall extends Lambda<String> implements Function0<String> {

            UpdateObserversCall() {
                super(0);
            }

            @Override
            public final String invoke() {
                // newObservers is a single id, written into observerIds with FieldValue.arrayUnion.
                awaitTask(getFirestore(FirestoreRoomRepository.this).collection("blt_rooms").document(roomId).update(MapsKt.mapOf(TuplesKt.to("observerIds", FieldValue.arrayUnion(newObservers)))));
                // arrayUnion leaves the array unchanged when the id is already present, so
                // repeating the call has no further effect and still emits roomId.
                return roomId;
            }
        }

        Single<String> result = super.fromCallable(new UpdateObserversCall());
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
