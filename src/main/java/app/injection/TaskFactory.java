package app.injection;

import a3.b_2;

import app.persistence.EventStore;

import app.sync.TransactionGuard;

import java.util.concurrent.Executor;

/**
 * Each get() pulls the four dependencies and builds a new EventDispatchTask.
 */
public final class TaskFactory implements b_2<EventDispatchTask> {
    private final ib.a_2<Executor> executorProvider;

    private final ib.a_2<EventStore> eventStoreProvider;

    private final ib.a_2<EventDispatcher> dispatcherProvider;

    private final ib.a_2<TransactionGuard> guardProvider;

    public TaskFactory(ib.a_2<Executor> executorProvider, ib.a_2<EventStore> eventStoreProvider,
                     ib.a_2<EventDispatcher> dispatcherProvider, ib.a_2<TransactionGuard> guardProvider) {
        this.executorProvider = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public EventDispatchTask get() {
        return newInstance(executorProvider.get(), eventStoreProvider.get(), dispatcherProvider.get(), guardProvider.get());
    }

    public static TaskFactory create(ib.a_2<Executor> executorProvider,
                                   ib.a_2<EventStore> eventStoreProvider,
                                   ib.a_2<EventDispatcher> dispatcherProvider,
                                   ib.a_2<TransactionGuard> guardProvider) {
        return new TaskFactory(executorProvider, eventStoreProvider, dispatcherProvider, guardProvider);
    }

    /**
     * The EventDispatchTask constructor is package-private, so code outside this package creates
     * tasks through this method or get().
     */
    public static EventDispatchTask newInstance(Executor executor, EventStore eventStore, EventDispatcher dispatcher,
                                         TransactionGuard guard) {
        return new EventDispatchTask(executor, eventStore, dispatcher, guard);
    }
}
