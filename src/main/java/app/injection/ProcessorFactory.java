/*
 * Supplies a datatransport Uploader to Dagger. The nine providers are stored at construction and
 * none is called until get. get then calls each one once and passes the values, in constructor
 * order, to newInstance. newInstance is the only place that calls the Uploader constructor, so
 * create, get and direct callers all build it the same way.
 */
package app.injection;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import dagger.internal.Factory;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

/**
 * Each get() calls all nine providers and builds a new Uploader, so no two calls share one
 * instance.
 */
public final class ProcessorFactory implements Factory<Uploader> {
    private final Provider<Context> contextProvider;

    /**
     * Supplies the BackendRegistry that the Uploader receives as its second argument.
     */
    private final Provider<BackendRegistry> configProvider;

    private final Provider<EventStore> eventStoreProvider;

    /**
     * Supplies the WorkScheduler that the Uploader receives as its fourth argument.
     */
    private final Provider<WorkScheduler> dispatcherProvider;

    private final Provider<Executor> executorProvider;

    private final Provider<SynchronizationGuard> guardProvider;

    private final Provider<Clock> clockProvider;

    /**
     * Same type as clockProvider. Swapping the two here, in create, or in newInstance still
     * compiles, so keep the argument order in step with the Uploader constructor.
     */
    private final Provider<Clock> uptimeClockProvider;

    /**
     * Supplies the ClientHealthMetricsStore that the Uploader receives as its last argument.
     */
    private final Provider<ClientHealthMetricsStore> eventCollectorProvider;

    /**
     * Only stores the providers, so building the factory resolves no dependency; the first
     * resolution happens on get.
     */
    public ProcessorFactory(Provider<Context> contextProvider, Provider<BackendRegistry> configProvider,
                            Provider<EventStore> eventStoreProvider, Provider<WorkScheduler> dispatcherProvider,
                            Provider<Executor> executorProvider, Provider<SynchronizationGuard> guardProvider,
                            Provider<Clock> clockProvider, Provider<Clock> uptimeClockProvider,
                            Provider<ClientHealthMetricsStore> eventCollectorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.clockProvider = clockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
        this.eventCollectorProvider = eventCollectorProvider;
    }

    @Override
    public Uploader get() {
        // The providers are called left to right, once each per get. Whether two gets receive the
        // same EventStore or Clock depends on those providers, not on this class.
        return newInstance(contextProvider.get(), configProvider.get(), eventStoreProvider.get(), dispatcherProvider.get(), executorProvider.get(), guardProvider.get(), clockProvider.get(), uptimeClockProvider.get(), eventCollectorProvider.get());
    }

    /**
     * Static entry equal to the constructor, taking the same nine providers in the same order.
     */
    public static ProcessorFactory create(Provider<Context> contextProvider,
                                          Provider<BackendRegistry> configProvider,
                                          Provider<EventStore> eventStoreProvider,
                                          Provider<WorkScheduler> dispatcherProvider,
                                          Provider<Executor> executorProvider,
                                          Provider<SynchronizationGuard> guardProvider,
                                          Provider<Clock> clockProvider,
                                          Provider<Clock> uptimeClockProvider,
                                          Provider<ClientHealthMetricsStore> eventCollectorProvider) {
        return new ProcessorFactory(contextProvider, configProvider, eventStoreProvider, dispatcherProvider, executorProvider, guardProvider, clockProvider, uptimeClockProvider, eventCollectorProvider);
    }

    /**
     * Builds an Uploader from values that are already resolved, with no provider involved. Callers
     * that have the dependencies at hand can use it directly.
     */
    public static Uploader newInstance(Context context,
                                  BackendRegistry config,
                                  EventStore eventStore,
                                  WorkScheduler dispatcher,
                                  Executor executor,
                                  SynchronizationGuard guard,
                                  Clock clock,
                                  Clock uptimeClock,
                                  ClientHealthMetricsStore eventCollector) {
        // The parameters go through unchanged and in the order received. Both Clock values are
        // passed in place: clock third from last, then uptimeClock.
        return new Uploader(context, config, eventStore, dispatcher, executor, guard, clock, uptimeClock, eventCollector);
    }
}
