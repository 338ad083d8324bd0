package app.di2;

import android.content.res.Resources;

import app.games.source.InvitationPresenter;
import da.Preconditions;
import ib.Provider;
import pa.Scheduler;
import repository.InvitationRepository;

public final class InvitationPresenterFactory implements Provider {
    public static InvitationPresenter provideInvitationPresenter(InvitationModule invitationModule, Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, InvitationRepository invitationRepository) {
        // Delegates to InvitationModule.createInvitationPresenter with matching argument order.
        // The module's return is passed through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(invitationModule.createInvitationPresenter(resources, backgroundScheduler, mainScheduler, invitationRepository));
    }
}
