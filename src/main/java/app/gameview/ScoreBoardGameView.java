/*
 * View contract adding game, round and score display to game and room views.
 */
package app.gameview;

import net.weltanex.belotescore.data.models.Game;
import app.room.RemoteRoomView;

public interface ScoreBoardGameView extends GameView, RemoteRoomView {
    void showGame(Game game);

    void showRound(int round);
    void showScore(int score);

}
