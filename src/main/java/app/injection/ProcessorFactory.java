package app.injection;

import a3.b_2;

import android.content.Context;

import app.backend.BackendConfig;

import app.persistence.EventCollector;

import app.persistence.EventStore;

import app.sync.TransactionGuard;

import app.time.Clock;

import java.util.concurrent.Executor;

/**
 * Each get() calls all nine providers and builds a new EventProcessor, so no two calls share one
 * instance.
 */
public final class ProcessorFactory implements b_2<EventProcessor> {
    private final ib.a_2<Context> contextProvider;

    private final ib.a_2<BackendConfig> configProvider;

    private final ib.a_2<EventStore> eventStoreProvider;

    private final ib.a_2<EventDispatcher> dispatcherProvider;

    private final ib.a_2<Executor> executorProvider;

    private final ib.a_2<TransactionGuard> guardProvider;

    private final ib.a_2<Clock> clockProvider;

    /**
     * Same type as clockProvider. Swapping the two here, in create, or in newInstance still
     * compiles, so keep the argument order in step with the EventProcessor constructor.
     */
    private final ib.a_2<Clock> uptimeClockProvider;

    private final ib.a_2<EventCollector> eventCollectorProvider;

    public ProcessorFactory(ib.a_2<Context> contextProvider, ib.a_2<BackendConfig> configProvider,
                            ib.a_2<EventStore> eventStoreProvider, ib.a_2<EventDispatcher> dispatcherProvider,
                            ib.a_2<Executor> executorProvider, ib.a_2<TransactionGuard> guardProvider,
                            ib.a_2<Clock> clockProvider, ib.a_2<Clock> uptimeClockProvider,
                            ib.a_2<EventCollector> eventCollectorProvider) {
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
    public EventProcessor get() {
        // Providers are called in constructor parameter order, one per call of get().
        return newInstance(contextProvider.get(), configProvider.get(), eventStoreProvider.get(), dispatcherProvider.get(), executorProvider.get(), guardProvider.get(), clockProvider.get(), uptimeClockProvider.get(), eventCollectorProvider.get());
    }

    /**
     * Static equivalent of the constructor, with parameters in the same order.
     */
    public static ProcessorFactory create(ib.a_2<Context> contextProvider,
                                          ib.a_2<BackendConfig> configProvider,
                                          ib.a_2<EventStore> eventStoreProvider,
                                          ib.a_2<EventDispatcher> dispatcherProvider,
                                          ib.a_2<Executor> executorProvider,
                                          ib.a_2<TransactionGuard> guardProvider,
                                          ib.a_2<Clock> clockProvider,
                                          ib.a_2<Clock> uptimeClockProvider,
                                          ib.a_2<EventCollector> eventCollectorProvider) {
        return new ProcessorFactory(contextProvider, configProvider, eventStoreProvider, dispatcherProvider, executorProvider, guardProvider, clockProvider, uptimeClockProvider, eventCollectorProvider);
    }

    /**
     * Builds the processor directly from instances without going through providers. Every call
     * returns a new object.
     */
    public static EventProcessor newInstance(Context context,
                                  BackendConfig config,
                                  EventStore eventStore,
                                  EventDispatcher dispatcher,
                                  Executor executor,
                                  TransactionGuard guard,
                                  Clock clock,
                                  Clock uptimeClock,
                                  EventCollector eventCollector) {
        return new EventProcessor(context, config, eventStore, dispatcher, executor, guard, clock, uptimeClock, eventCollector);
    }
}
