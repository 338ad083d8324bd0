/*
 * Presenter contract for a JoinView that adds joining a room by access code and nickname.
 */
package app.rooms.join;

import mvp.Presenter;

public interface JoinPresenter extends Presenter<JoinView> {
	void joinRoom(String accessCode, String nickname, boolean isRequestAccess);
}
