/*
 * Deletes one round through RoundRepository.deleteById as a RemoteSyncUseCase, giving the base
 * class the resources, schedulers and sync manager. Only the round id from DeleteRoundParams is
 * used here; the request key is not read in this class.
 */
package app.scoring;

import android.content.res.Resources;

import app.jallalor.GameSyncManager;

import kotlin.jvm.internal.Intrinsics;

import app.usecase.RemoteSyncUseCase;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.repository.RoundRepository;

public final class DeleteRoundUseCase extends RemoteSyncUseCase<Integer, DeleteRoundParams> {

    private final RoundRepository roundRepository;

    public DeleteRoundUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread,
                              RoundRepository roundRepository,
                              GameSyncManager remoteRoomSynchronisationManager) {
        super(resources, executorThread, uiThread, remoteRoomSynchronisationManager);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(roundRepository, "roundRepository");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");
        this.roundRepository = roundRepository;
    }

    @Override
    protected Single<Integer> execute(DeleteRoundParams parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // The flatMap wraps each emitted value in a new Single without changing it, so the result
        // carries exactly what deleteById emits, and its errors pass straight through.
        Single<Integer> result = roundRepository.deleteById(parameter.getRoundId()).flatMap(it -> Single.just(it));
        Intrinsics.checkNotNullExpressionValue(result, "roundRepository.deleteBy…Single.just(id)\n        }");
        return result;
    }
}
