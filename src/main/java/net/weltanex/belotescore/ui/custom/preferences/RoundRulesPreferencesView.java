/*
 * Shows round-score settings: one checkbox each for Jallalor and Coinche, and a radio group
 * choosing between forcing 160 and allowing 170. The constructor inflates the layout, injects
 * SharedPreferences and then loads all three values through PreferencesKt. saveSettings turns the
 * radio choice back into its stored integer and writes the three values together.
 */
package net.weltanex.belotescore.ui.custom.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import javax.inject.Inject;

import ui.binding.RoundRulesPreferencesBinding;

import app.util2.DependencyInjector;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.PreferencesKt;

import net.weltanex.belotescore.R;

public final class RoundRulesPreferencesView extends LinearLayoutCompat {

    /**
     * Filled by DependencyInjector in the constructor; reads go through getSharedPreferences,
     * which throws if this is null.
     */
    @Inject
    public SharedPreferences sharedPreferences;

    private final RoundRulesPreferencesBinding binding;

    public RoundRulesPreferencesView(@NonNull Context context) {
        this(context, null);
    }

    public RoundRulesPreferencesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRulesPreferencesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.binding = RoundRulesPreferencesBinding.inflate(LayoutInflater.from(context), this);

        // Must come before the preference reads below, since getSharedPreferences throws on an
        // unset field.
        DependencyInjector.INSTANCE.inject(this);

        setOrientation(VERTICAL);

        // Each checkbox is loaded from its own stored flag, one for Jallalor and one for Coinche.
        binding.roundScoresForJallalor.setChecked(PreferencesKt.isRoundScoreForJallalor(getSharedPreferences(), getResources()));
        binding.roundScoresForCoinche.setChecked(PreferencesKt.isRoundScoreForCoinche(getSharedPreferences(), getResources()));
        // Stored rule: 1 forces 160, 0 allows 170
        final int checkedRule = PreferencesKt.getRoundScoreRule(getSharedPreferences(), getResources()) == 1
                ? R.id.force_160
                : R.id.allow_170;
        // Any stored value other than 1, for example 2, also checks allow_170.
        binding.roundScoreRule.check(checkedRule);
    }

    /**
     * Saves the radio choice as an integer: allow_170 writes 0, while force_160 or no selection
     * writes 1, so a reload then checks force_160.
     */
    public final void saveSettings() {
        PreferencesKt.setRoundScoreSettings(
                getSharedPreferences(),
                getResources(),
                binding.roundScoresForJallalor.isChecked(),
                binding.roundScoresForCoinche.isChecked(),
                binding.roundScoreRule.getCheckedRadioButtonId() == R.id.allow_170
                        ? 0
                        : 1
        );
    }

    /**
     * Throws UninitializedPropertyAccessException through the Kotlin helper when injection has not
     * run, so callers never get null.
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
     * The Kotlin parameter check throws on null, so only a real instance can be stored.
     */
    public final void setSharedPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        this.sharedPreferences = sharedPreferences;
    }

}
