/*
 * Provider of the Android main-thread scheduler: get calls DispatcherModule.provideMainScheduler
 * on every call and throws on a null result; work observed on this scheduler runs on the UI
 * thread.
 */
package app.di2;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class MainSchedulerFactory implements Provider<Scheduler> {
  private final DispatcherModule module;

  public MainSchedulerFactory(DispatcherModule module) {
    this.module = module;
  }

  public static MainSchedulerFactory create(DispatcherModule module) {
    return new MainSchedulerFactory(module);
  }

  public static Scheduler provide(DispatcherModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideMainScheduler());
  }

  @Override
  public Scheduler get() {
    return provide(module);
  }
}
