package app.di2;

import android.content.res.Resources;

import app.jallalor.GameSyncManager;
import app.scoring.GameDetailUseCase;
import da.Preconditions;
import ib.Provider;
import pa.Scheduler;
import vc.GameRepository;
import vc.GameRepository2;

public final class GameFlowFactory implements Provider {

    public static GameDetailUseCase provideGameFlow(PresentationModule presentationModule, Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, GameRepository gameRepository, GameRepository2 playerRepository, GameSyncManager remoteRoomSynchronisationManager) {
        // Forwards to PresentationModule.createGameFlow with its arguments in the same order.
        // Swapping the two Scheduler arguments here would compile unnoticed.
        return Preconditions.checkNotNull(presentationModule.createGameFlow(resources, backgroundScheduler, mainScheduler, gameRepository, playerRepository, remoteRoomSynchronisationManager));
    }
}
