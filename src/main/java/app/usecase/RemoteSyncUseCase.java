package app.usecase;

import android.content.res.Resources;

import app.jallalor.GameSyncManager;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import pa.f_2;
import pa.g_2;
import pa.h_2;
import pa.i_2;

/**
 * Use case that queues a remote synchronisation for the parameter's id before the result reaches
 * the observer.
 */
public abstract class RemoteSyncUseCase<Res, Params extends IdParams> extends BaseUseCase<Res, Params> {
    private final GameSyncManager remoteSyncManager;

    public RemoteSyncUseCase(@NotNull Resources resources,
                             @NotNull f_2 executorThread,
                             @NotNull f_2 uiThread,
                             @NotNull GameSyncManager remoteRoomSynchronisationManager
    ) {
        super(resources, executorThread, uiThread);

        // These repeat the checks the base constructor already made. Only the manager check is
        // new.
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
        Intrinsics.checkNotNullParameter(remoteRoomSynchronisationManager, "remoteRoomSynchronisationManager");

        this.remoteSyncManager = remoteRoomSynchronisationManager;
    }

    /**
     * Runs the use case, schedules a remote synchronisation for the parameter's id
     * and then emits the original result.
     */
    public void execute(@NotNull Params parameter,
                        @NotNull h_2<Res> disposableObserver) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(disposableObserver, "disposableObserver");

        // Captured for the static syncRemote helper.
        final RemoteSyncUseCase useCase = this;

        createObservable(parameter)
                .i(o -> syncRemote(useCase, parameter, o), (o, unit) -> returnResult(o, (Unit) unit))
                .l(getUiThread())
                .p(getExecutorThread())
                .q(disposableObserver);
    }

    /**
     * getId is passed on unchecked, so a null id reaches enqueue. The Unit emitted here is dropped
     * by returnResult.
     */
    private static final i_2 syncRemote(final RemoteSyncUseCase useCase, final IdParams parameter, final Object o) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(parameter, "$parameter");
        useCase.remoteSyncManager.enqueue(parameter.getId());
        return g_2.j(Unit.INSTANCE);
    }

    /**
     * Returns the use case result unchanged. A null result fails the check with a
     * NullPointerException.
     */
    private static final Object returnResult(final Object r, Unit u) {
        Intrinsics.checkNotNullParameter(r, "r");
        return r;
    }
}
