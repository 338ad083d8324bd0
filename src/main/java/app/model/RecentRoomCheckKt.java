/*
 * Tells whether the current room is the second entry of a recent-rooms list and was changed
 * moments ago.
 */
package app.model;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.weltanex.belotescore.data.firestore.FSRoom;

public final class RecentRoomCheckKt {
    public static final boolean isRecentlyModified(String currentRoomId, List<IdEntityPair<String, FSRoom>> recentRooms) {
        long timestamp;
        Timestamp modificationTimestamp;
        Date date;
        Intrinsics.checkNotNullParameter(currentRoomId, "currentRoomId");
        Intrinsics.checkNotNullParameter(recentRooms, "recentRooms");
        // Only index 1 is checked; lists shorter than two or with another id there give false.
        if (recentRooms.size() < 2 || !Intrinsics.areEqual(recentRooms.get(1).getKey(), currentRoomId)) {
            return false;
        }
        long now = new Date().getTime();
        IdEntityPair<String, FSRoom> roomId = recentRooms.get(1);
        timestamp = 0L;
        modificationTimestamp = roomId.getValue().getModificationTimestamp();
        // A missing timestamp leaves 0, so the difference is huge and the result false.
        if (modificationTimestamp != null && (date = modificationTimestamp.toDate()) != null) {
            timestamp = date.getTime();
        }
        long timestamp2 = timestamp;
        // modified within the last five minutes
        return now - timestamp2 < 300000;
    }
}
