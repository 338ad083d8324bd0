package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Static entry points that only delegate to CoroutineUtils or the superclass.
 */
public final class CoroutinesKt {

    /*
     * Creates a coroutine from the given block and receiver that reports to the given
     * completion; the created coroutine is not intercepted.
     */
    public static <R, T> Continuation<Unit> createCoroutine(
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block,
            R receiver,
            Continuation<? super T> completion) {
        // The returned continuation starts nothing until it is resumed.
        return CoroutineUtils.createCoroutineUnintercepted(block, receiver, completion);
    }

    /**
     * Unchanged unless the continuation is a ContinuationImpl.
     */
    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        return CoroutineUtils.interceptedContinuation(continuation);
    }

    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
