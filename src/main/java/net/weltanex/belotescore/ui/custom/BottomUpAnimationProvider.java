/*
 * Supplies the bottom_up animation as a no-argument Kotlin function for a lazy holder, so
 * GameScoreGraph loads it from resources only when it is first needed.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.weltanex.belotescore.R;

final class BottomUpAnimationProvider extends Lambda<Animation> implements Function0<Animation> {
    final Context context;

    BottomUpAnimationProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Animation invoke() {
        return AnimationUtils.loadAnimation(context, R.anim.bottom_up);
    }
}
