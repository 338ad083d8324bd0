/*
 * View type that is both a GameView and a GameRoomView.
 */
package app.gameview;

import app.room.GameRoomView;

public interface RemoteGameDisplay extends GameView, GameRoomView {
}
