/*
 * Starts a live listener on the rooms matched by the params, passing updates to the callback as id
 * and room pairs; it keeps no state beyond the repository.
 */
package app.games.source;

import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.firestore.FSRoom;

import app.model.IdEntityPair;
import re.ResultCallback;
import repository.RoomRepository;

/**
 * Follows the newest rooms that list the user as an observer; the caller removes the returned
 * registration to stop.
 */
public final class FollowingRequest {
    private final RoomRepository remoteRoomRepository;

    public FollowingRequest(RoomRepository remoteRoomRepository) {
        Intrinsics.checkNotNullParameter(remoteRoomRepository, "remoteRoomRepository");
        this.remoteRoomRepository = remoteRoomRepository;
    }

    public final ListenerRegistration execute(ObserveRecentRoomParams params, ResultCallback<List<IdEntityPair<String, FSRoom>>> observer) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The owner id may be null, which widens the match to any owner; each call opens a new
        // listener that the caller must remove.
        return remoteRoomRepository.observeRooms(params.getUserId(), params.getOwnerId(), observer);
    }
}
