package app.repository;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlin.jvm.functions.Function0;

/**
 * Base of the remote repositories: each call runs as a Single on the background scheduler given
 * at construction.
 */
public abstract class BaseRepository {
    private final Scheduler backgroundScheduler;

    public BaseRepository(Scheduler backgroundScheduler) {
        this.backgroundScheduler = backgroundScheduler;
    }

    /**
     * The call runs when the Single is subscribed, on the background scheduler; what it throws
     * reaches the subscriber as the error.
     */
    protected <T> Single<T> fromCallable(Function0<T> call) {
        return Single.fromCallable(call::invoke).subscribeOn(this.backgroundScheduler);
    }
}
