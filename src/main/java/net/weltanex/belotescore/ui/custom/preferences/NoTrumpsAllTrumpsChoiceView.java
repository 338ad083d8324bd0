/*
 * Shows two checkboxes that say whether the no-trumps/all-trumps option is allowed, one for
 * Jallalor and one for Coinche. The constructor inflates the layout, injects SharedPreferences,
 * applies a vertical orientation and margins, then loads each flag through PreferencesKt.
 * saveSettings stores the two current checkbox states with separate PreferencesKt calls, and
 * nothing is written until it is called.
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

import ui.binding.NoTrumpsChoiceBinding;

import app.util2.DependencyInjector;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.PreferencesKt;

import net.weltanex.belotescore.R;

public final class NoTrumpsAllTrumpsChoiceView extends LinearLayoutCompat {

    /**
     * Set by DependencyInjector during construction; getSharedPreferences throws while it is null.
     */
    @Inject
    public SharedPreferences sharedPreferences;

    private final NoTrumpsChoiceBinding binding;

    public NoTrumpsAllTrumpsChoiceView(@NonNull Context context) {
        this(context, null);
    }

    public NoTrumpsAllTrumpsChoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoTrumpsAllTrumpsChoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the choice layout into this view so the two checkboxes appear inside it.
        this.binding = NoTrumpsChoiceBinding.inflate(LayoutInflater.from(context), this);

        // Has to precede the preference reads at the end of the constructor, which go through
        // getSharedPreferences.
        DependencyInjector.INSTANCE.inject(this);

        setOrientation(VERTICAL);

        // Uses the default contextual margin, applied equally on all four sides of a
        // parent-filling layout.
        final int margin = getResources().getDimensionPixelSize(R.dimen.contextual_default_margin);

        final ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(margin, margin, margin, margin);
        setLayoutParams(layoutParams);

        // Each checkbox starts from its own stored flag, so the two games are configured
        // independently.
        binding.noTrumpsAllTrumpsForJallalor.setChecked(PreferencesKt.isNoTrumpsAllTrumpsAllowedForJallalor(getSharedPreferences(), getResources()));
        binding.noTrumpsAllTrumpsForCoinche.setChecked(PreferencesKt.isNoTrumpsAllTrumpsAllowedForCoinche(getSharedPreferences(), getResources()));
    }

    /**
     * Saves Jallalor first and Coinche second as two independent writes, one per flag.
     */
    public final void saveSettings() {
        PreferencesKt.setNoTrumpsAllTrumpsAllowedForJallalor(
                getSharedPreferences(),
                getResources(),
                binding.noTrumpsAllTrumpsForJallalor.isChecked()
        );

        PreferencesKt.setNoTrumpsAllTrumpsAllowedForCoinche(
                getSharedPreferences(),
                getResources(),
                binding.noTrumpsAllTrumpsForCoinche.isChecked()
        );
    }

    /**
     * When the field was never injected, the Kotlin helper throws
     * UninitializedPropertyAccessException naming sharedPreferences, so the null return is not
     * reached.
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
     * Throws on a null argument through the Kotlin check, leaving the field unchanged.
     */
    public final void setSharedPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        this.sharedPreferences = sharedPreferences;
    }

}
