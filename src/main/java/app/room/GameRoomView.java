package app.room;

import net.weltanex.belotescore.data.firestore.FSGame;

public interface GameRoomView {
     

     void onGame(FSGame game, boolean modifyScoreBoard);


     /**
      * Receives the key of a newer room found after the followed game ended.
      */
     void onRoomFound(String roomId);

     final class Defaults {
          // Calls onGame with modifyScoreBoard defaulting to false when bit 2 of the mask is set.
          public static void onGame(GameRoomView view, FSGame game, boolean modifyScoreBoard, int mask, Object handler) {
               // A non-null handler is rejected, so callers always pass null.
               if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGame");
               }
               view.onGame(game, (mask & 2) != 0 ? false : modifyScoreBoard);
          }
     }
   
}
