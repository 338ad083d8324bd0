/*
 * Runs circular reveal animations on a view from a RevealBounds centre. attachLayoutListener waits
 * for the view's next layout and grows the circle from zero to the bounds' full radius, and
 * startReveal shrinks it back to zero and hides the view. Both report completion through Callback,
 * even when the view is detached and no animation runs. detachLayoutListener removes a pending
 * open before it fires.
 */
package util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Circular reveals of a fragment's root: it opens from the given point once laid out, and closes
 * back to it.
 */
public final class RevealHelper {
    public static final RevealHelper INSTANCE = new RevealHelper();
    /**
     * Shared by opening and closing, in milliseconds as Animator.setDuration expects.
     */
    private static final long DURATION = 400L;

    private RevealHelper() {
    }

    public interface Callback {
        void onRevealFinished();
    }

    /**
     * Opens the view from the bounds' centre after its first layout; returns the listener so that
     * it can be detached.
     */
    public final View.OnLayoutChangeListener attachLayoutListener(Context context, View view, final RevealBounds bounds, final Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        Intrinsics.checkNotNullParameter(callback, "callback");
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed first, so the open runs on the first layout change only.
                v.removeOnLayoutChangeListener(this);
                // A circular reveal cannot start on a detached view, so the callback runs at once
                // instead.
                if (!v.isAttachedToWindow()) {
                    callback.onRevealFinished();
                    return;
                }
                // Example: centre (100, 50) in a 400x300 view gives radius hypot(300, 250), about
                // 390.5, which reaches the farthest corner.
                Animator animator = ViewAnimationUtils.createCircularReveal(v, bounds.getX(), bounds.getY(), 0f, bounds.getFullRadius());
                animator.setDuration(DURATION);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        callback.onRevealFinished();
                    }
                });
                animator.start();
            }
        };
        view.addOnLayoutChangeListener(listener);
        // Returned so the caller can pass it to detachLayoutListener if the view goes away before
        // laying out.
        return listener;
    }

    /**
     * Closes the view back to the bounds' centre, hides it and then runs the callback.
     */
    public final void startReveal(FragmentActivity activity, final View view, RevealBounds bounds, final Callback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (!view.isAttachedToWindow()) {
            view.setVisibility(View.INVISIBLE);
            callback.onRevealFinished();
            return;
        }
        // Same centre and radius as the open, run backwards.
        Animator animator = ViewAnimationUtils.createCircularReveal(view, bounds.getX(), bounds.getY(), bounds.getFullRadius(), 0f);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The clip ends with the animation, so hiding the view keeps it from showing again
                // at full size.
                view.setVisibility(View.INVISIBLE);
                callback.onRevealFinished();
            }
        });
        animator.start();
    }

    public final void detachLayoutListener(View view, View.OnLayoutChangeListener listener) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (listener != null) {
            view.removeOnLayoutChangeListener(listener);
        }
    }
}
