/*
 * Lets optional handlers replace schedulers. wrapScheduler passes an existing scheduler through
 * the scheduler handler. initScheduler builds the first scheduler either from its callable or by
 * handing the callable to the init handler. Handler failures come back as unchecked exceptions,
 * and a null initial scheduler is rejected on both paths.
 */
package app.scheduling;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.functions.Function;

import io.reactivex.internal.util.ExceptionHelper;

public final class SchedulerPlugins {

    private static volatile Function<Callable<Scheduler>, Scheduler> onInitHandler;
    private static volatile Function<Scheduler, Scheduler> onSchedulerHandler;

    public static Scheduler wrapScheduler(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        // The volatile field is read once into a local, so the null check and the call use the
        // same handler even if it is replaced in between.
        Function<Scheduler, Scheduler> f = onSchedulerHandler;
        if (f == null) {
            return scheduler;
        }
        return applyHandler(f, scheduler);
    }

    public static Scheduler initScheduler(Callable<Scheduler> defaultScheduler) {
        Objects.requireNonNull(defaultScheduler, "scheduler == null");
        Function<Callable<Scheduler>, Scheduler> f = onInitHandler;
        if (f == null) {
            return callScheduler(defaultScheduler);
        }
        return applyInitHandler(f, defaultScheduler);
    }

    static <T, R> R applyHandler(Function<T, R> f, T arg) {
        try {
            return f.apply(arg);
        } catch (Throwable ex) {
            // wrapOrThrow rethrows Errors, returns RuntimeExceptions as they are and wraps checked
            // exceptions, so callers only ever see unchecked failures.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> defaultScheduler) {
        Scheduler initialScheduler = applyHandler(f, defaultScheduler);
        Objects.requireNonNull(initialScheduler, "Scheduler Callable returned null");
        return initialScheduler;
    }

    static Scheduler callScheduler(Callable<Scheduler> defaultScheduler) {
        try {
            Scheduler scheduler = defaultScheduler.call();
            if (scheduler == null) {
                // This exception is caught just below and comes out unchanged, because it is
                // already unchecked.
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
}
