/*
 * Builds coroutines from two-argument suspend blocks without starting them, and finds the
 * dispatching wrapper of a continuation. createCoroutineUnintercepted either asks a compiled
 * suspend lambda to make a fresh copy of itself, or wraps any other block in a small three-state
 * machine. The caller then resumes the returned continuation with Unit to run the block.
 * interceptedContinuation is applied before that resume when it should go through the context's
 * interceptor.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

class CoroutineUtils {

    /*
     * Creates a coroutine for the block without intercepting it.
     */
    public static <R, T> Continuation<Unit> createCoroutineUnintercepted(
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$createCoroutineUnintercepted,
            R receiver,
            Continuation<? super T> completion) {
        CoroutineContext context;
        // The probed completion is the one that receives the block's final result, so every path
        // below passes it on instead of the raw completion.
        Continuation probeCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        // A compiled suspend lambda already has its own state machine, and create gives a new
        // instance bound to this receiver and completion.
        if ($this$createCoroutineUnintercepted instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) $this$createCoroutineUnintercepted).create(receiver, probeCompletion);
        } else {
            context = probeCompletion.getContext();
            if (context == EmptyCoroutineContext.INSTANCE) {
                // Without a context there is nothing to intercept
                return (Continuation<Unit>) (Continuation) new RestrictedContinuationImpl(probeCompletion) {
                    private int label;

                    @Override
                    protected Object invokeSuspend(Object result) {
                        int i = label;
                        if (i == 0) {
                            // The label advances before the block runs, so the next resume takes
                            // the second branch instead of starting the block again.
                            label = 1;
                            ResultKt.throwOnFailure(result);
                            // The block gets this wrapper as its continuation; a
                            // COROUTINE_SUSPENDED return leaves the coroutine waiting for the
                            // block to resume it.
                            return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity($this$createCoroutineUnintercepted, 2)).invoke(receiver, this);
                        } else if (i == 1) {
                            // The second resume carries the block's own outcome after it
                            // suspended: a failure is rethrown, and a value is returned so it goes
                            // on to the completion. Any third resume finds label 2 and throws.
                            label = 2;
                            ResultKt.throwOnFailure(result);
                            return result;
                        } else {
                            throw new IllegalStateException("This coroutine had already completed".toString());
                        }
                    }

                };
            }
            // A non-empty context is kept on the wrapper, so intercepted() can look up an
            // interceptor in it.
            return (Continuation<Unit>) (Continuation) new ContinuationImpl(probeCompletion, context) {
                private int label;

                @Override
                protected Object invokeSuspend(Object result) {
                    // Same three states as the restricted wrapper: 0 runs the block, 1 passes its
                    // result on, 2 rejects further resumes.
                    int i = label;
                    if (i == 0) {
                        label = 1;
                        ResultKt.throwOnFailure(result);
                        return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity($this$createCoroutineUnintercepted, 2)).invoke(receiver, this);
                    } else if (i == 1) {
                        label = 2;
                        ResultKt.throwOnFailure(result);
                        return result;
                    } else {
                        throw new IllegalStateException("This coroutine had already completed".toString());
                    }
                }
            };
        }
    }


    /*
     * Returns the intercepted continuation, or the continuation itself when it cannot be intercepted.
     */
    public static <T> Continuation<T> interceptedContinuation(Continuation<? super T> $this$intercepted) {
        // Only ContinuationImpl carries intercepted(); any other continuation, including the
        // restricted wrapper built for an empty context, is returned unchanged.
        ContinuationImpl continuationImpl = $this$intercepted instanceof ContinuationImpl ? (ContinuationImpl) $this$intercepted : null;
        return continuationImpl != null ? (Continuation<T>) continuationImpl.intercepted() : (Continuation<T>) $this$intercepted;
    }
}
