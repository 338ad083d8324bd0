/*
 * Schedules upload work for every active transport context in the event store, off the calling
 * thread. scheduleDispatch hands a job to the executor. That job enters the guard's critical
 * section, and inside it dispatchEvents reads the store and calls the work scheduler once per
 * context. The store is therefore read only while the guard is held. The constructor is
 * package-private, and TaskFactory's newInstance builds these objects.
 */
package app.injection;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public class EventDispatchTask {
    private final Executor executor;

    private final EventStore eventStore;

    private final WorkScheduler uploader;

    private final SynchronizationGuard transactionRunner;

    EventDispatchTask(
            Executor executor,
            EventStore eventStore,
            WorkScheduler uploader,
            SynchronizationGuard transactionRunner
    ) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.uploader = uploader;
        this.transactionRunner = transactionRunner;
    }

    private Object dispatchEvents() {
        // Dispatches every stored event in the order loadActiveContexts returns them. An empty store
        // dispatches nothing.
        for (TransportContext event: this.eventStore.loadActiveContexts()) {
            this.uploader.schedule(event, 1);
        }
        // The value only satisfies the critical-section callback, which must return something;
        // nothing reads it.
        return null;
    }

    private void dispatchInTransaction() {
        this.transactionRunner.runCriticalSection(() -> dispatchEvents());
    }

    public void scheduleDispatch() {
        // Returns at once; the store is read later on an executor thread, so events stored after
        // this call may still be picked up.
        this.executor.execute(() -> dispatchInTransaction());
    }
}
