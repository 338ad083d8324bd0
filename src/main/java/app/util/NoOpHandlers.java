/*
 * Exposes one shared InvocationHandler that ignores every call, usable for do-nothing
 * java.lang.reflect.Proxy instances.
 */
package app.util;

import java.lang.reflect.InvocationHandler;

public final class NoOpHandlers {
    private static final InvocationHandler handler = NoOpInvocationHandler.INSTANCE;

    public static final InvocationHandler getHandler() {
        return handler;
    }
}
