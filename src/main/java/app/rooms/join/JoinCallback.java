/*
 * Handles the result of an access request. On success it starts watching the returned invitation
 * for the requesting user; on failure it picks a view message and then passes the error on to the
 * base ItemCallback.
 */
package app.rooms.join;

import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;
import app.model.IdEntityPair;

import net.weltanex.belotescore.data.firestore.FSInvitation;

import callbacks.ItemCallback;

import repository.AccessDeniedException;
import repository.InvitationNotFoundException;

public final class JoinCallback extends ItemCallback<IdEntityPair<String, FSInvitation>> {

	final BaseJoinPresenter presenter;
	final FirebaseUser user;
	final boolean requestAccess;

	JoinCallback(BaseJoinPresenter presenter, FirebaseUser user, boolean requestAccess) {
		this.presenter = presenter;
		this.user = user;
		this.requestAccess = requestAccess;
	}

	@Override
	public void onError(Throwable e) {
		Intrinsics.checkNotNullParameter(e, "e");

		// InvitationNotFoundException is checked first. After that, AccessDeniedException shows
		// the access-denied screen only when requestAccess is false; with requestAccess true, and
		// for any other error, the generic error is shown.
		if (e instanceof InvitationNotFoundException) {

			JoinView view = BaseJoinPresenter.getViewOf(presenter);
			if (view != null) {
				view.showNotFound();
			}

		} else if (requestAccess || !(e instanceof AccessDeniedException)) {

			JoinView view = BaseJoinPresenter.getViewOf(presenter);
			if (view != null) {
				view.showError();
			}

		} else {
			JoinView view = BaseJoinPresenter.getViewOf(presenter);
			if (view != null) {
				view.showAccessDenied();
			}
		}

		// The base handler runs after the view update, whatever the error type.
		super.onError(e);
	}

	@Override
	public void onSuccess(IdEntityPair<String, FSInvitation> pair) {
		Intrinsics.checkNotNullParameter(pair, "t");

		BaseJoinPresenter presenter = this.presenter;

		String userId = user.getUid();
		Intrinsics.checkNotNullExpressionValue(userId, "user.uid");

		// The pair's key is the invitation id, which the watch uses to find the invitation.
		BaseJoinPresenter.observeInvitation(presenter, userId, pair.getKey());
	}
}
