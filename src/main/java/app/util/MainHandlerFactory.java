package app.util;

import android.os.Handler;
import android.os.Looper;

import ub.a_2;
import app.collections.j_2;

final class MainHandlerFactory extends j_2<Handler> implements a_2<Handler> {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    MainHandlerFactory() {
        super(0);
    }

    @Override
    public final Handler a() {
        // Bound to the main looper, so posted work runs on the main thread whichever thread
        // triggers creation.
        return new Handler(Looper.getMainLooper());
    }
}
