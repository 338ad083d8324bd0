package app.games.source;

import android.content.res.Resources;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.firestore.FSInvitation;

import app.model.IdEntityPair;
import app.usecase.BaseUseCase;
import domain.RequestAccessParams;
import repository.InvitationRepository;

/**
 * The follower's access request: finds the invitation by its access code and adds the user, under
 * the nickname, to the requesting users. Fails with InvitationNotFoundException for an unknown
 * code and AccessDeniedException for a user already denied, unless the request is sent again.
 */
public final class InvitationPresenter extends BaseUseCase<IdEntityPair<String, FSInvitation>, RequestAccessParams> {
    private final InvitationRepository invitationRepository;

    public InvitationPresenter(Resources resources, Scheduler executorThread, Scheduler uiThread, InvitationRepository invitationRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        this.invitationRepository = invitationRepository;
    }

    @Override
    protected Single<IdEntityPair<String, FSInvitation>> execute(RequestAccessParams parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        return invitationRepository.joinByAccessCode(parameter.getAccessCode(), parameter.getUserId(), parameter.getNickname(), parameter.getRequestAccess());
    }
}
