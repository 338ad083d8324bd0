/*
 * Handles the results of the recent-room query started after a game ends. When
 * RecentRoomCheckKt.isRecentlyModified accepts the results for the followed room id, it passes the
 * first result's key to the presenter's view. Errors are only logged.
 */
package app.room;

import java.lang.ref.WeakReference;
import java.util.List;

import net.weltanex.belotescore.data.firestore.FSRoom;

import org.jetbrains.annotations.NotNull;

import re.ResultCallback;
import app.logging.AppLogger;
import app.model.IdEntityPair;
import app.model.RecentRoomCheckKt;

public final class RecentRoomsCallback implements ResultCallback<List<IdEntityPair<String, FSRoom>>> {
      
      /**
       * Id of the room whose game ended; the check compares the query results against it.
       */
      final String roomId;

      final GameRoomPresenterImpl presenter;

      @Override
      public void onError(@NotNull Throwable e) {
      
         AppLogger.INSTANCE.error(e);
      }

      @Override
      public void onResult(@NotNull List<IdEntityPair<String, FSRoom>> t) {
      
         if (RecentRoomCheckKt.isRecentlyModified(this.roomId, t)) {
            // The view is reached through the presenter's weak reference; nothing happens if no
            // view was set or the view has been cleared.
            WeakReference viewRef = GameRoomPresenterImpl.getView(this.presenter);
            if (viewRef != null) {
               GameRoomView view = (GameRoomView)viewRef.get();
               if (view != null) {
                  // The first entry's key is what the view receives as the newer room's id.
                  view.onRoomFound(t.get(0).getKey());
               }
            }
         }

      }
   
         RecentRoomsCallback(String roomId, GameRoomPresenterImpl presenter) {
            this.roomId = roomId;
            this.presenter = presenter;
            
         
      }
   }
