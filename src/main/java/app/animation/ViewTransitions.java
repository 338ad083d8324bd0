package app.animation;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Shows and hides views with a short fade. When the system turned animators off, the visibility
 * changes at once.
 */
public final class ViewTransitions {

    @NotNull
    public static final ViewTransitions INSTANCE = new ViewTransitions();

    /**
     * Length of the fade in milliseconds.
     */
    private static final long DURATION = 150L;

    private ViewTransitions() {
    }

    private final boolean animatorsEnabled() {
        // ValueAnimator.areAnimatorsEnabled exists from API 26 on; older systems always animate.
        return Build.VERSION.SDK_INT < 26 || ValueAnimator.areAnimatorsEnabled();
    }

    /**
     * Makes the view visible at once, then fades it in. A running hide is cancelled first, so the
     * view ends visible whatever the order of the calls.
     */
    public final void show(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.animate().cancel();
        // 0 is View.VISIBLE.
        boolean wasVisible = view.getVisibility() == View.VISIBLE && view.getAlpha() == 1.0f;
        view.setVisibility(View.VISIBLE);
        if (wasVisible || !this.animatorsEnabled()) {
            view.setAlpha(1.0f);
            return;
        }
        if (view.getAlpha() == 1.0f) {
            view.setAlpha(0.0f);
        }
        view.animate().alpha(1.0f).setDuration(DURATION).setListener(null);
    }

    /**
     * Fades the view out, then sets it GONE and restores its alpha. A view that is already GONE is
     * left as it is.
     */
    public final void hide(@NotNull final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.animate().cancel();
        // 8 is View.GONE.
        if (view.getVisibility() == View.GONE) {
            view.setAlpha(1.0f);
            return;
        }
        if (!this.animatorsEnabled()) {
            view.setVisibility(View.GONE);
            view.setAlpha(1.0f);
            return;
        }
        view.animate().alpha(0.0f).setDuration(DURATION).setListener(null).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setAlpha(1.0f);
        });
    }
}
