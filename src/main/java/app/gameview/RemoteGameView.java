/*
 * Presenter contract joining game-result handling with game-room control.
 */
package app.gameview;

import app.room.GameRoomPresenter;

public interface RemoteGameView extends GameResultView<RemoteGameDisplay>, GameRoomPresenter {
}
