/*
 * Screen operations the join presenter calls: a loading state, the recent-rooms list or its error,
 * an invitation outcome, and not-found, access-denied and generic error states.
 */
package app.rooms.join;

import java.util.List;

import app.model.IdEntityPair;

import mvp.BaseView;

import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.firestore.FSRoom;

public interface JoinView extends BaseView {
	void showAccessDenied();

	/**
	 * accepted is true for an accepted invitation and false for a denied one.
	 */
	void showInvitation(boolean accepted, IdEntityPair<String, FSInvitation> pair);

	void hideInvitation();

	void showNotFound();

	void showLoading();

	void showRooms(List<IdEntityPair<String, FSRoom>> entities);

	void showRoomsError();

	void showError();
}
