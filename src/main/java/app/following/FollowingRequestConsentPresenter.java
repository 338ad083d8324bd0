package app.following;

import java.util.List;

import app.game.GameAccess;

import jallalor.game.Player2;

import mvp.Presenter;

/**
 * Sends the owner's answer to a following request: the requesting user, the access scope and the
 * players allowed when the scope is limited to them.
 */
public interface FollowingRequestConsentPresenter extends Presenter<FollowingRequestConsentView> {
    void confirm(String invitationId, String requestingUserId, String userNickname, GameAccess scope, List<? extends Player2> players);
}
