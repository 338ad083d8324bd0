/*
 * Provider of the RxJava computation scheduler: each get delegates to
 * DispatcherModule.provideComputationScheduler and throws on a null result, so it returns whatever
 * Schedulers.computation() gives at that moment.
 */
package app.di2;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ComputationSchedulerFactory implements Provider<Scheduler> {
  private final DispatcherModule module;

  public ComputationSchedulerFactory(DispatcherModule module) {
    this.module = module;
  }

  public static ComputationSchedulerFactory create(DispatcherModule module) {
    return new ComputationSchedulerFactory(module);
  }

  public static Scheduler provide(DispatcherModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideComputationScheduler());
  }

  @Override
  public Scheduler get() {
    return provide(module);
  }
}
