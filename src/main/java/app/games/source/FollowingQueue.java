/*
 * Wrapper that starts a live listener on a single room through the room repository; room updates
 * and errors reach the given callback until the returned registration is removed.
 */
package app.games.source;

import com.google.firebase.firestore.ListenerRegistration;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.firestore.FSRoom;

import re.ResultCallback;
import repository.RoomRepository;

/**
 * Follows one room by id; the caller removes the returned registration to stop.
 */
public final class FollowingQueue {
    private final RoomRepository remoteRoomRepository;

    public FollowingQueue(RoomRepository remoteRoomRepository) {
        Intrinsics.checkNotNullParameter(remoteRoomRepository, "remoteRoomRepository");
        this.remoteRoomRepository = remoteRoomRepository;
    }

    /**
     * Nothing is kept here, so each call adds a separate listener with its own registration.
     */
    public final ListenerRegistration execute(String roomId, ResultCallback<FSRoom> observer) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(observer, "observer");
        return remoteRoomRepository.observeRoom(roomId, observer);
    }
}
