package app.room;

import org.jetbrains.annotations.NotNull;

import app.callback.ItemCallback;
import app.logging.AppLogger;

public final class NotifyObserverCallback extends ItemCallback<String> {
      NotifyObserverCallback() {
      }

      @Override
      public void onSuccess(@NotNull String t) {
         AppLogger.instance.log("Notify Room [" + t + 
            "] observer success");
      }
   
   }
