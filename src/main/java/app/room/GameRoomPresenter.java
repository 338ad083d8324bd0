/*
 * Contract for a presenter that follows one room by id, exposes its latest game, and starts or
 * stops listening to it.
 */
package app.room;

import net.weltanex.belotescore.data.firestore.FSGame;

import org.jetbrains.annotations.Nullable;

public interface GameRoomPresenter {
      String getRoomId();

      /**
       * The id may be null; with a null id, startListening in GameRoomPresenterImpl registers
       * nothing.
       */
      void setRoomId(@Nullable String value); 

      void setView(GameRoomView view);

      FSGame getGame();

      void startListening();

      void stopListening(); 
   
}
