package net.weltanex.belotescore.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Finishes the activity after the reverse reveal animation completes.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    /** The content view to hide when reveal ends. */
    final View view;
    /** The host activity to finish. */
    final ABaseActivity activity;

    RevealAnimatorListener(View view, ABaseActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The content is kept hidden once the clip reaches zero, so it does not show again before
        // finishing.
        view.setVisibility(View.INVISIBLE);
        // This uses the inherited A0, so no second closing reveal starts.
        ABaseActivity.finishAfterReveal(activity);
    }
}
