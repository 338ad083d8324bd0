package app.di2;

import android.content.SharedPreferences;
import android.content.res.Resources;

import app.jallalor.GameSyncManager;
import app.scoring.RoundCreateUseCase;
import da.Preconditions;
import ib.Provider;
import pa.Scheduler;
import vc.GameRepository;
import vc.RoundRepository;

public final class RoundFlowFactory implements Provider {
    /**
     * Forwards to PresentationModule.createRoundFlow in the same order. SharedPreferences sits
     * between the repositories and the sync manager, and the two Scheduler arguments can be
     * swapped without a compile error.
     */
    public static RoundCreateUseCase provideRoundFlow(PresentationModule presentationModule, Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, RoundRepository roundRepository, GameRepository gameRepository, SharedPreferences sharedPreferences, GameSyncManager remoteRoomSynchronisationManager) {
        return Preconditions.checkNotNull(presentationModule.createRoundFlow(resources, backgroundScheduler, mainScheduler, roundRepository, gameRepository, sharedPreferences, remoteRoomSynchronisationManager));
    }
}
