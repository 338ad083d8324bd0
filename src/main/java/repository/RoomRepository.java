/*
 * Contract for room storage. Single methods create a room or change its game or observers, and
 * each emits a room id. The two observe methods return registrations that keep feeding their
 * callback until removed.
 */
package repository;

import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;

import net.weltanex.belotescore.data.firestore.FSRoom;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Room;

import io.reactivex.Single;

import re.ResultCallback;

import app.model.IdEntityPair;

public interface RoomRepository {
    Single<String> createRoom(Room room);

    ListenerRegistration observeRoom(String roomId, ResultCallback<FSRoom> observer);

    Single<String> updateGame(String roomId, Game game);

    Single<String> setObservers(String roomId, String newObservers);

    ListenerRegistration observeRooms(String userId, String ownerId, ResultCallback<List<IdEntityPair<String, FSRoom>>> observer);
}
