/*
 * Use case that reads one invitation: execute passes the remote room id straight to the
 * repository, which keys invitations by room id just as the room-creating use case stores them.
 */
package app.games.source;

import android.content.res.Resources;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.firestore.FSInvitation;

import app.usecase.BaseUseCase;
import repository.InvitationRepository;

/**
 * Reads the invitation of a room already broadcast, for its access code.
 */
public final class GetInvitationUseCase extends BaseUseCase<FSInvitation, String> {
    private final InvitationRepository invitationRepository;

    public GetInvitationUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread, InvitationRepository invitationRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        this.invitationRepository = invitationRepository;
    }

    @Override
    protected Single<FSInvitation> execute(String remoteRoomId) {
        // Fetch failures arrive as an error of the returned Single; nothing is cached, so each run
        // reads the repository again.
        return invitationRepository.fetchInvitation(remoteRoomId);
    }
}
