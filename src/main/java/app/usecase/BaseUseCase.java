package app.usecase;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import pa.f_2;
import pa.g_2;
import pa.h_2;

/**
 * Base for use cases that build an observable from a parameter of type P and deliver results of
 * type T to an observer.
 */
public abstract class BaseUseCase<T, P> {

    private final Resources resources;
    private final f_2 executorThread;
    private final f_2 uiThread;

    public BaseUseCase(@NotNull Resources resources,
                       @NotNull f_2 executorThread,
                       @NotNull f_2 uiThread) {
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
    protected abstract g_2<T> createObservable(P parameter);

    public void run(P parameter,
                    @NotNull h_2<T> disposableObserver) {
        Intrinsics.checkNotNullParameter(disposableObserver, "disposableObserver");

        // A new observable is built on every call. uiThread goes to l and executorThread to p
        // before q attaches the observer.
        createObservable(parameter).l(uiThread).p(executorThread).q(disposableObserver);
    }

    protected final f_2 getExecutorThread() {
        return executorThread;
    }

    protected final Resources getResources() {
        return resources;
    }

    protected final f_2 getUiThread() {
        return uiThread;
    }
}
