/*
 * Contract for a presenter that holds a local game and watches its remote room's invitation
 * between start and stop.
 */
package app.room;

import net.weltanex.belotescore.data.models.Game;

public interface RemoteRoomPresenter {
      void setView(RemoteRoomView view);

      Game getGame();

      void setGame(Game value);

      void stop(); 

      void start();
   
}
