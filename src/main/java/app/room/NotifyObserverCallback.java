/*
 * Logs the room id string returned when a room observation notice succeeds; onSuccess is the only
 * method it overrides.
 */
package app.room;

import org.jetbrains.annotations.NotNull;

import callbacks.ItemCallback;
import app.logging.AppLogger;

public final class NotifyObserverCallback extends ItemCallback<String> {
      /**
       * Package-private, so only code in app.room, such as GameRoomPresenterImpl, can create it.
       */
      NotifyObserverCallback() {
      }

      @Override
      public void onSuccess(@NotNull String t) {
         AppLogger.INSTANCE.log("Notify Room [" + t + 
            "] observer success");
      }
   
   }
