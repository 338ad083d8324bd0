/*
 * Helpers for converting dp to pixels and for reading display size and a view's position on
 * screen.
 */
package app.util2;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayUtils {
    public static final float dpToPx(Resources resources, float f) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        // Unit 1 is dip, so the result is f multiplied by the display density.
        return TypedValue.applyDimension(1, f, resources.getDisplayMetrics());
    }

    public static final DisplayMetrics getDisplayMetrics(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static final int[] getLocationOnScreen(View view) {
        int[] iArr = new int[2];
        if (view != null) {
            view.getLocationOnScreen(iArr);
        }
        // A null view yields {0, 0}.
        return iArr;
    }
}
