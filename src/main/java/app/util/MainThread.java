package app.util;

import android.os.Handler;
import android.os.Looper;

import app.lazy.h_2;
import app.lazy.i_2;

public final class MainThread {
    private static final h_2<Handler> mainHandlerLazy = i_2.b(MainHandlerFactory.INSTANCE);

    /**
     * Compares threads, not loopers, so this also works on threads that never prepared a Looper.
     */
    public static final void assertMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        vb.i_2.b(mainLooper, "Looper.getMainLooper()");
        if (mainLooper.getThread() == Thread.currentThread()) {
            return;
        }
        // The message names the offending thread to help trace the caller.
        String message = "Should be called from the main thread, not " + Thread.currentThread();
        throw new IllegalStateException(message.toString());
    }

    public static final Handler getMainHandler() {
        return mainHandlerLazy.getValue();
    }
}
