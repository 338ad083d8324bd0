package app.usecase;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Base for use cases that build a single from a parameter of type P and deliver results of
 * type T to an observer.
 */
public abstract class BaseUseCase<T, P> {

    private final Resources resources;
    private final Scheduler executorThread;
    private final Scheduler uiThread;

    public BaseUseCase(@NotNull Resources resources,
                       @NotNull Scheduler executorThread,
                       @NotNull Scheduler uiThread) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");

        this.resources = resources;
        this.executorThread = executorThread;
        this.uiThread = uiThread;
    }

    /**
     * Called once for every run or execute. run does not check parameter, so it may receive null
     * here.
     */
    protected abstract Single<T> execute(P parameter);

    public void run(P parameter,
                    @NotNull SingleObserver<T> disposableObserver) {
        Intrinsics.checkNotNullParameter(disposableObserver, "disposableObserver");

        // A new single is built on every call. uiThread goes to observeOn and executorThread to
        // subscribeOn before subscribe attaches the observer.
        execute(parameter).observeOn(uiThread).subscribeOn(executorThread).subscribe(disposableObserver);
    }

    protected final Scheduler getExecutorThread() {
        return executorThread;
    }

    protected final Resources getResources() {
        return resources;
    }

    protected final Scheduler getUiThread() {
        return uiThread;
    }
}
