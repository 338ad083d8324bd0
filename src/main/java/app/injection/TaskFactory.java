/*
 * Supplies EventDispatchTask instances to Dagger. The four providers are stored and called only
 * when get runs; each get calls every provider once and builds a new task through newInstance.
 */
package app.injection;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public final class TaskFactory implements Factory<EventDispatchTask> {
    private final Provider<Executor> executorProvider;

    private final Provider<EventStore> eventStoreProvider;

    private final Provider<WorkScheduler> dispatcherProvider;

    private final Provider<SynchronizationGuard> guardProvider;

    public TaskFactory(Provider<Executor> executorProvider, Provider<EventStore> eventStoreProvider,
                     Provider<WorkScheduler> dispatcherProvider, Provider<SynchronizationGuard> guardProvider) {
        this.executorProvider = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public EventDispatchTask get() {
        // The executor, event store, work scheduler and guard are resolved in this order and then
        // passed on. A shared instance results only when the provider itself returns one.
        return newInstance(executorProvider.get(), eventStoreProvider.get(), dispatcherProvider.get(), guardProvider.get());
    }

    public static TaskFactory create(Provider<Executor> executorProvider,
                                   Provider<EventStore> eventStoreProvider,
                                   Provider<WorkScheduler> dispatcherProvider,
                                   Provider<SynchronizationGuard> guardProvider) {
        return new TaskFactory(executorProvider, eventStoreProvider, dispatcherProvider, guardProvider);
    }

    public static EventDispatchTask newInstance(Executor executor, EventStore eventStore, WorkScheduler dispatcher,
                                         SynchronizationGuard guard) {
        // Lives in the same package as EventDispatchTask, so it can reach that class's
        // package-private constructor, which code elsewhere cannot call.
        return new EventDispatchTask(executor, eventStore, dispatcher, guard);
    }
}
