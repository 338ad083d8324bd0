package app.games.source;

import com.google.firebase.firestore.ListenerRegistration;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.firestore.FSInvitation;

import app.model.IdEntityPair;
import re.ResultCallback;
import repository.InvitationRepository;

/**
 * Follows the invitation of one room (its requests, answers and observer count); the caller
 * removes the returned registration to stop.
 */
public final class InvitationQueue {
    private final InvitationRepository invitationRepository;

    public InvitationQueue(InvitationRepository invitationRepository) {
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        this.invitationRepository = invitationRepository;
    }

    public final ListenerRegistration execute(String remoteRoomId, ResultCallback<IdEntityPair<String, FSInvitation>> observer) {
        Intrinsics.checkNotNullParameter(remoteRoomId, "remoteRoomId");
        Intrinsics.checkNotNullParameter(observer, "observer");
        return invitationRepository.observeInvitation(remoteRoomId, observer);
    }
}
