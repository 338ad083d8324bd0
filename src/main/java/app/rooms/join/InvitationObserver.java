/*
 * Receives updates for one watched invitation. It shows the outcome for the given user and stops
 * watching once that user is accepted, or is denied with no pending request. Errors show the
 * generic error view.
 */
package app.rooms.join;

import com.google.firebase.firestore.ListenerRegistration;

import app.model.IdEntityPair;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.firestore.FSInvitation;

import re.ResultCallback;

public final class InvitationObserver implements ResultCallback<IdEntityPair<String, FSInvitation>> {

	final String userId;
	final BaseJoinPresenter presenter;

	InvitationObserver(String userId, BaseJoinPresenter presenter) {
		this.userId = userId;
		this.presenter = presenter;
	}

	@Override
	public void onResult(IdEntityPair<String, FSInvitation> pair) {
		Intrinsics.checkNotNullParameter(pair, "t");

		ListenerRegistration reg = null;
		// Acceptance is checked first, so a user who is in both the accepted and the denied lists
		// is treated as accepted.
		if (pair.getValue().getAcceptedUserIds().contains(userId)) {

			JoinView view = BaseJoinPresenter.getViewOf(presenter);
			if (view != null) {
				view.showInvitation(true, pair);
			}

			// Reads the presenter's current registration, which is the one that was stored after
			// this observer was registered.
			reg = BaseJoinPresenter.getInvitationListener(presenter);

		} else if (pair.getValue().getDeniedUserIds().contains(userId)
				&& !pair.getValue().getRequestingUserIds().contains(userId)) {

			JoinView view = BaseJoinPresenter.getViewOf(presenter);
			if (view != null) {
				view.showInvitation(false, pair);
			}

			reg = BaseJoinPresenter.getInvitationListener(presenter);
		}

		// In any other state, such as still requesting or not listed at all, the listener stays in
		// place and later updates still arrive.
		if (reg != null) {
			reg.remove();
		}
	}

	@Override
	public void onError(Throwable e) {
		Intrinsics.checkNotNullParameter(e, "e");

		JoinView view = BaseJoinPresenter.getViewOf(presenter);
		if (view != null) {
			view.showError();
		}
	}
}
