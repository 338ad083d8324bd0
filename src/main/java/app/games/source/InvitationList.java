package app.games.source;

import android.content.res.Resources;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import kotlin.jvm.internal.Intrinsics;

import app.usecase.BaseUseCase;
import repository.InvitationRepository;

/**
 * Tells the room's owner that one more follower watches the room: adds one to the invitation's
 * observer count and emits the room id.
 */
public final class InvitationList extends BaseUseCase<String, String> {
    private final InvitationRepository invitationRepository;

    public InvitationList(Resources resources, Scheduler executorThread, Scheduler uiThread, InvitationRepository invitationRepository) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(invitationRepository, "invitationRepository");
        this.invitationRepository = invitationRepository;
    }

    @Override
    protected Single<String> execute(String remoteRoomId) {
        return invitationRepository.incrementObserversCount(remoteRoomId);
    }

    /**
     * The name GameRoomPresenterImpl calls; the same as run.
     */
    public final void execute(String remoteRoomId, SingleObserver<String> observer) {
        run(remoteRoomId, observer);
    }
}
