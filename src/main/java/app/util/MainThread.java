/*
 * Main-thread helpers. assertMainThread throws IllegalStateException naming the calling thread
 * unless that thread belongs to the main Looper. getMainHandler returns one shared main-Looper
 * Handler, created on first access by MainHandlerFactory through a Kotlin lazy.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainThread {
    /**
     * LazyKt.lazy defaults to synchronized initialization, so concurrent first calls still share
     * one Handler.
     */
    private static final Lazy<Handler> mainHandlerLazy = LazyKt.lazy(MainHandlerFactory.INSTANCE);

    public static final void assertMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mainLooper, "Looper.getMainLooper()");
        if (mainLooper.getThread() == Thread.currentThread()) {
            return;
        }
        String message = "Should be called from the main thread, not " + Thread.currentThread();
        throw new IllegalStateException(message.toString());
    }

    public static final Handler getMainHandler() {
        return mainHandlerLazy.getValue();
    }
}
