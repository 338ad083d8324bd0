/*
 * Reflection invocation handler whose handle step does nothing and whose invoke returns Kotlin's
 * Unit.INSTANCE for every call, whatever the method or arguments.
 */
package app.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

final class NoOpInvocationHandler implements InvocationHandler {
    public static final NoOpInvocationHandler INSTANCE = new NoOpInvocationHandler();

    public final void handle(Object proxy, Method method, Object[] args) {
    }

    @Override // java.lang.reflect.InvocationHandler
    public Object invoke(Object proxy, Method method, Object[] args) {
        handle(proxy, method, args);
        return Unit.INSTANCE;
    }
}
