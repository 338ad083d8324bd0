/*
 * Kotlin zero-argument lambda object that serves as the lazy initializer in MainThread. Each
 * invoke builds a new Handler on the main Looper, so work posted to it runs on the main thread;
 * the shared INSTANCE holds no state.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    MainHandlerFactory() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
