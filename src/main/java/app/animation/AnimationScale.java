/*
 * Holds horizontal and vertical scale factors that start at 1 (unscaled) and are read through the
 * getters. Classes in the same package or subclasses can change the protected fields.
 */
package app.animation;

import android.animation.ValueAnimator;

public class AnimationScale {
    protected float scaleX = 1;
    protected float scaleY = 1;

    public AnimationScale(ValueAnimator.AnimatorUpdateListener animListener) {
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }
}
