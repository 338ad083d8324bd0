package net.weltanex.belotescore.base;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Triggers the reveal animation once the layout is ready to be measured.
 */
public final class RevealLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /** The content view to reveal. */
    final View view;
    /** The host activity running the reveal. */
    final ABaseActivity activity;

    RevealLayoutListener(View view, ABaseActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Posting with zero delay starts the reveal after the current layout pass has finished.
        new Handler(Looper.getMainLooper()).postDelayed(() -> runRevealAnimation(activity), 0);
        // The listener removes itself after the first layout, so the reveal runs once.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    private static void runRevealAnimation(ABaseActivity activity) {
        activity.startRevealAnimation(activity.getRevealX(), activity.getRevealY());
    }
}
