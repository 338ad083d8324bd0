/*
 * Builds a vertical panel of two checkboxes whose states are read from SharedPreferences through
 * PreferencesKt when the view is created. The constructor inflates the layout, injects the
 * preferences field, sets its own layout params and then loads both flags. saveSettings writes
 * both current checkbox states back in one call, so nothing is stored until the owner calls it.
 */
package net.weltanex.belotescore.ui.custom.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import ui.binding.CustomDeclarationsPreferencesBinding;

import app.util2.DependencyInjector;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.PreferencesKt;

import net.weltanex.belotescore.R;

public final class DeclarationsPreferencesView extends LinearLayoutCompat {

    /**
     * Set by DependencyInjector inside the constructor; all reads go through getSharedPreferences,
     * which throws while this is still null.
     */
    @Inject
    public SharedPreferences sharedPreferences;

    private final CustomDeclarationsPreferencesBinding binding;

    public DeclarationsPreferencesView(@NonNull Context context) {
        this(context, null);
    }

    public DeclarationsPreferencesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeclarationsPreferencesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the declarations layout with this view as the parent, so the bound checkboxes
        // live inside this panel.
        this.binding = CustomDeclarationsPreferencesBinding.inflate(LayoutInflater.from(context), this);

        // Injection has to happen before the two preference reads below, because
        // getSharedPreferences throws on an unset field.
        DependencyInjector.INSTANCE.inject(this);

        final int margin = getResources().getDimensionPixelSize(R.dimen.contextual_small_margin);

        // Fills the parent in both directions with the small contextual margin on all four sides,
        // replacing any layout params the view already had.
        final ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(margin, margin, margin, margin);
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);

        binding.declarationsCapot.setChecked(PreferencesKt.isCapotDeclaration(getSharedPreferences(), getResources()));
        binding.declarationsWhenFailure.setChecked(PreferencesKt.isDeclarationsCannotBeLost(getSharedPreferences(), getResources()));
    }

    /**
     * Passes both booleans to PreferencesKt together; there is nothing to validate because each
     * value comes straight from a checkbox.
     */
    public final void saveSettings() {
        PreferencesKt.setCapotAndDeclarationsRules(
                getSharedPreferences(),
                getResources(),
                binding.declarationsCapot.isChecked(),
                binding.declarationsWhenFailure.isChecked()
        );
    }

    /**
     * If injection never ran, the Kotlin helper throws UninitializedPropertyAccessException naming
     * the property, so callers never receive null.
     */
    public final SharedPreferences getSharedPreferences() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        return null;
    }

    /**
     * The Kotlin null check throws on a null argument, so this can only swap in a real instance.
     */
    public final void setSharedPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        this.sharedPreferences = sharedPreferences;
    }

}
