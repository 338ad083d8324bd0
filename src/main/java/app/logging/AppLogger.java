/*
 * Keeps one shared instance, created eagerly, whose methods pass each message or throwable
 * straight to Timber at debug, warning or error level.
 */
package app.logging;

import timber.log.Timber;

/**
 * Application logger, a single instance that forwards to Timber.
 */
public final class AppLogger {

    public static final AppLogger INSTANCE = new AppLogger();

    /**
     * Private, so INSTANCE is the only object; callers reach the logger through that field.
     */
    private AppLogger() {
    }

    public final void log(String message) {
        Timber.Forest.d(message);
    }

    public final void warn(String message) {
        Timber.Forest.w(message);
    }

    public final void error(String message) {
        Timber.Forest.e(message);
    }

    public final void error(Throwable t) {
        Timber.Forest.e(t);
    }
}
