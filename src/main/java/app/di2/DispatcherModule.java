/*
 * Supplies the three RxJava schedulers: computation for CPU-bound work, io for blocking work, and
 * the Android main thread for UI callbacks. Each method checks that the library returned a
 * non-null scheduler and throws otherwise before handing it on.
 */
package app.di2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DispatcherModule {
  static {
    DispatcherModule.DispatcherModuleCompanion dispatcherModuleCompanion = new DispatcherModule.DispatcherModuleCompanion((DefaultConstructorMarker)null);
  }

  public final Scheduler provideComputationScheduler() {
    Scheduler computation = Schedulers.computation();
    Intrinsics.checkNotNullExpressionValue(computation, "computation()");
    return computation;
  }

  public final Scheduler provideIoScheduler() {
    Scheduler io = Schedulers.io();
    Intrinsics.checkNotNullExpressionValue(io, "io()");
    return io;
  }

  public final Scheduler provideMainScheduler() {
    Scheduler main = AndroidSchedulers.mainThread();
    Intrinsics.checkNotNullExpressionValue(main, "mainThread()");
    return main;
  }

  public static final class DispatcherModuleCompanion {
    private DispatcherModuleCompanion() {}

    /**
     * The marker parameter only tells this constructor apart from the private one; the value
     * passed, null in the static block, is ignored.
     */
    public DispatcherModuleCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
