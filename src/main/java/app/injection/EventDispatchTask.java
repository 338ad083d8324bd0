package app.injection;

import app.events.Event;

import app.persistence.EventStore;

import app.sync.TransactionGuard;

import java.util.concurrent.Executor;

/**
 * scheduleDispatch returns at once. The work then runs on the executor, inside one transaction.
 */
public class EventDispatchTask {
    private final Executor executor;

    private final EventStore eventStore;

    private final EventDispatcher uploader;

    private final TransactionGuard transactionRunner;

    EventDispatchTask(
            Executor executor,
            EventStore eventStore,
            EventDispatcher uploader,
            TransactionGuard transactionRunner
    ) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.uploader = uploader;
        this.transactionRunner = transactionRunner;
    }

    private Object dispatchEvents() {
        // Dispatches every stored event in the order loadAll returns them. An empty store
        // dispatches nothing.
        for (Event event: this.eventStore.loadAll()) {
            this.uploader.dispatch(event, 1);
        }
        return null;
    }

    private void dispatchInTransaction() {
        this.transactionRunner.runInTransaction(() -> dispatchEvents());
    }

    public void scheduleDispatch() {
        this.executor.execute(() -> dispatchInTransaction());
    }
}
