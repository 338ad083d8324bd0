/*
 * Fades views in and out with the appearing and disappearing animation resources, with durations
 * given as integer resource ids. The $default wrappers fill in omitted arguments from a bitmask
 * before delegating to the real methods. showView makes the view visible at once and animates only
 * when it was not already visible. hideView changes visibility only when its fade ends, then runs
 * the optional callback; both methods clear any running animation first and return the same view
 * for chaining.
 */
package app.prefs;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

public final class ViewExtensionsKt {
    /**
     * Bit 1 of i2 means the duration was omitted, so the medium animation time resource is used. i
     * is a resource id that showView resolves with getInteger, not milliseconds.
     */
    public static /* synthetic */ View showView$default(View view, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = android.R.integer.config_mediumAnimTime;
        }
        return showView(view, i);
    }

    public static final <T extends View> T showView(final T t, int i) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        t.clearAnimation();
        // 0 is View.VISIBLE, so a view that is already shown is returned without animating.
        if (t.getVisibility() != 0) {
            Animation appearing = AnimationUtils.loadAnimation(t.getContext(), R.anim.appearing);
            appearing.setDuration(t.getResources().getInteger(i));
            t.startAnimation(appearing);
            t.setVisibility(View.VISIBLE);
        }
        return t;
    }

    /**
     * Mask bits 1, 2 and 4 select the defaults: the medium duration resource, 8 (View.GONE) as
     * target visibility, and no callback.
     */
    public static /* synthetic */ View hideView$default(View view, int i, int i2, Function0 function0, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = android.R.integer.config_mediumAnimTime;
        }
        if ((i3 & 2) != 0) {
            i2 = 8;
        }
        if ((i3 & 4) != 0) {
            function0 = null;
        }
        return hideView(view, i, i2, function0);
    }

    public static final <T extends View> T hideView(final T t, int i, final int i2, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        t.clearAnimation();
        // Compares against the target visibility, not VISIBLE, so hiding an INVISIBLE view with
        // target GONE still plays the fade.
        if (t.getVisibility() != i2) {
            Animation loadAnimation = AnimationUtils.loadAnimation(t.getContext(), R.anim.disappearing);
            loadAnimation.setDuration(t.getResources().getInteger(i));
            loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility changes only here, so the view stays on screen for the whole
                    // fade; the callback runs after the new visibility is set.
                    t.setVisibility(i2);
                    Function0<Unit> function2 = function0;
                    if (function2 != null) {
                        function2.invoke();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            t.startAnimation(loadAnimation);
        }
        return t;
    }
}
