/*
 * A floating action button behavior that keeps the standard coordination but makes
 * CoordinatorLayout use the button's whole bounds, shadow padding included, when dodging inset
 * edges.
 */
package net.weltanex.belotescore.ui.custom.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MyFabBehavior extends FloatingActionButton.Behavior {
    // region Constructors ========================================================================
    public MyFabBehavior(@NonNull Context context) {
        // Passes null attributes; CoordinatorLayout uses the two-argument form when a behavior is
        // named in a layout.
        this(context, null);
    }

    public MyFabBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    // endregion Constructors ======================================================================

    // region Public methods ======================================================================
    @Override
    public boolean getInsetDodgeRect(CoordinatorLayout parent, FloatingActionButton child, Rect rect) {
        // Returning false leaves the rect unused, so CoordinatorLayout falls back to the child's
        // full rectangle instead of the inner area the base behavior computes.
        return false;
    }
    // endregion Public methods ====================================================================
}
