package repository;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.b0_2;
import com.google.firebase.firestore.m_2;
import com.google.firebase.firestore.n_2;
import com.google.firebase.firestore.t_2;
import com.google.firebase.firestore.z_2;

import i5.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.lazy.TuplesKt;

import kb.CollectionsKt;
import kb.MapsKt;

import net.weltanex.belotescore.data.firestore.FSRoom;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Room;

import pa.Scheduler;
import pa.Single;

import re.ResultCallback;

import app.model.IdEntityPair;

import ub.Function0;

import app.collections.Intrinsics;
import app.collections.Lambda;

import vc.BaseRepository;

import app.annotations.ObjectMapperKt;

/**
 * Rooms live in "blt_rooms". The Single calls block on Tasks.await inside fromCallable, and the
 * listener methods return a t_2 registration.
 */
public final class FirestoreRoomRepository extends BaseRepository implements RoomRepository {
    private final FirebaseFirestore firestore;

    public FirestoreRoomRepository(Scheduler backgroundScheduler, FirebaseFirestore firebaseFirestore) {
        super(backgroundScheduler);
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(firebaseFirestore, "firebaseFirestore");
        firestore = firebaseFirestore;
    }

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
                // The id is read from the written document; room itself supplies none.
                String documentId = Tasks.await(getFirestore(FirestoreRoomRepository.this).a("blt_rooms").E(ObjectMapperKt.serialize(room))).m();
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
                // game and modificationTimestamp go in one update, so the timestamp changes
                // together with game here.
                Tasks.await(getFirestore(FirestoreRoomRepository.this).a("blt_rooms").G(roomId).w(MapsKt.mapOf(TuplesKt.to("game", ObjectMapperKt.serialize(game)), TuplesKt.to("modificationTimestamp", Timestamp.g()))));
                return roomId;
            }
        }

        Single<String> result = super.fromCallable(new UpdateGameCall());
        return result;
    }

    private static final void dispatchRoomSnapshot(ResultCallback observer, com.google.firebase.firestore.i_2 document, n_2 error) {
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // An error wins. A missing document, or one that maps to null, produces no callback.
        if (error != null) {
            observer.onError(error);
        } else if (document != null) {
            Map<String, Object> data = document.d();
            if (data != null) {
                FSRoom fsRoom = ObjectMapperKt.mapToObject(data, FSRoom.class);
                if (fsRoom != null) {
                    observer.onSuccess(fsRoom);
                }
            }
        }
    }

    @Override
    public t_2 observeRoom(String roomId, ResultCallback<FSRoom> observer) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(observer, "observer");
        com.google.firebase.firestore.h_2 roomDocumentReference = firestore.a("blt_rooms").G(roomId);
        t_2 registration = roomDocumentReference.d((document, error) -> dispatchRoomSnapshot(observer, document, error));
        Intrinsics.checkNotNullExpressionValue(registration, "firebaseFirestore.collec\u2026          }\n            }");
        return registration;
    }

    private static final void dispatchRoomsSnapshot(ResultCallback observer, b0_2 querySnapshot, n_2 error) {
        Intrinsics.checkNotNullParameter(observer, "$observer");
        if (error != null) {
            observer.onError(error);
        } else if (querySnapshot != null) {
            Iterable documents = querySnapshot.g();
            if (documents != null) {
                Collection rooms = new ArrayList();
                Iterator iterator = documents.iterator();

                IdEntityPair room;
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    com.google.firebase.firestore.i_2 document = (com.google.firebase.firestore.i_2) element;
                    Map data = document.d();
                    // Documents without data are skipped rather than reported.
                    if (data == null) {
                        room = null;
                    } else {
                        room = new IdEntityPair(document.f(), ObjectMapperKt.mapToObject(data, FSRoom.class));
                    }

                    if (room != null) {
                        rooms.add(room);
                    }
                }

                // The list is delivered even when empty, so observers learn that no rooms match.
                List roomList = CollectionsKt.toList(rooms);
                if (roomList != null) {
                    observer.onSuccess(roomList);
                }

            }
        }
    }

    @Override
    public t_2 observeRooms(String userId, String ownerId, ResultCallback<List<IdEntityPair<String, FSRoom>>> observer) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // userId must appear in observerIds, and ownerId narrows the query further when given.
        z_2 queryWithObserver = firestore.a("blt_rooms").A("observerIds", userId);
        Intrinsics.checkNotNullExpressionValue(queryWithObserver, "firebaseFirestore.collec\u2026ns(\"observerIds\", userId)");
        z_2 query = queryWithObserver;
        if (ownerId != null) {
            query = queryWithObserver.B("ownerId", ownerId);
            Intrinsics.checkNotNullExpressionValue(query, "query.whereEqualTo(\"ownerId\", ownerId)");
        }

        // Only the first 2 documents under "timestamp" DESCENDING are listened to; changing 2L
        // changes how many rooms callers see.
        t_2 registration = query.s("timestamp", z_2.b_2.DESCENDING).q(2L).d((snapshot, error) -> dispatchRoomsSnapshot(observer, snapshot, error));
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
                // newObservers is a single id, written into observerIds with m_2.b.
                Tasks.await(getFirestore(FirestoreRoomRepository.this).a("blt_rooms").G(roomId).w(MapsKt.mapOf(TuplesKt.to("observerIds", m_2.b(newObservers)))));
                return roomId;
            }
        }

        Single<String> result = super.fromCallable(new UpdateObserversCall());
        return result;
    }
}
