/*
 * Runs a use case's single, queues a remote sync for the parameter's id, then passes the same
 * result on. The result is turned into an observable and flat-mapped through a step that enqueues
 * the id on GameSyncManager and emits Unit. The combiner drops the Unit and keeps the original
 * value. The chain is then converted back into a single and scheduled like BaseUseCase.run.
 */
package app.usecase;

import android.content.res.Resources;

import app.jallalor.GameSyncManager;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;

public abstract class RemoteSyncUseCase<Res, Params extends IdParams> extends BaseUseCase<Res, Params> {
    private final GameSyncManager remoteSyncManager;

    public RemoteSyncUseCase(@NotNull Resources resources,
                             @NotNull Scheduler executorThread,
                             @NotNull Scheduler uiThread,
                             @NotNull GameSyncManager remoteRoomSynchronisationManager
    ) {
        super(resources, executorThread, uiThread);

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
                        @NotNull SingleObserver<Res> disposableObserver) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(disposableObserver, "disposableObserver");

        final RemoteSyncUseCase useCase = this;

        // A single emits exactly one value, so singleOrError gets that one flat-mapped result. The
        // combiner keeps the use case value, not the Unit.
        execute(parameter).toObservable()
                .flatMap(o -> syncRemote(useCase, parameter, o), (o, unit) -> returnResult(o, (Unit) unit))
                .singleOrError()
                .observeOn(getUiThread())
                .subscribeOn(getExecutorThread())
                .subscribe(disposableObserver);
    }

    private static final ObservableSource<Unit> syncRemote(final RemoteSyncUseCase useCase, final IdParams parameter, final Object o) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(parameter, "$parameter");
        // The enqueue is a side effect only, and getId is passed on even when it is null. The Unit
        // that is emitted just lets the combiner run.
        useCase.remoteSyncManager.enqueue(parameter.getId());
        return Observable.just(Unit.INSTANCE);
    }

    /**
     * flatMap combiner: returns the use case result unchanged and ignores the Unit. A null result
     * fails the check.
     */
    private static final <R> R returnResult(final R r, Unit u) {
        Intrinsics.checkNotNullParameter(r, "r");
        return r;
    }
}
