/*
 * Provider of the RxJava io scheduler: get calls DispatcherModule.provideIoScheduler each time and
 * throws on a null result; the module holds no state, so any instance of it gives the same answer.
 */
package app.di2;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class IoSchedulerFactory implements Provider<Scheduler> {
  private final DispatcherModule module;

  public IoSchedulerFactory(DispatcherModule module) {
    this.module = module;
  }

  public static IoSchedulerFactory create(DispatcherModule module) {
    return new IoSchedulerFactory(module);
  }

  public static Scheduler provide(DispatcherModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideIoScheduler());
  }

  @Override
  public Scheduler get() {
    return provide(module);
  }
}
