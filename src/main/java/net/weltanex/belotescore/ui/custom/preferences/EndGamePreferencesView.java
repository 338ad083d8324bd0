/*
 * Shows end-of-game settings: a radio group choosing between a round-count and a points-count end
 * condition, plus four numeric fields, rounds and points for Jallalor and for Coinche. The
 * constructor inflates the layout, injects SharedPreferences, then loads the stored condition and
 * all four numbers through PreferencesKt. saveSettings reads the widgets back, turns unparsable
 * text into resource defaults and writes everything in a single PreferencesKt call.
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

import databinding.EndGamePreferencesBinding;

import app.game.EndCondition;

import app.util2.DependencyInjector;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.prefs.PreferencesKt;

import net.weltanex.belotescore.R;

public final class EndGamePreferencesView extends LinearLayoutCompat {

    /**
     * Set by DependencyInjector in the constructor and read only through getSharedPreferences,
     * which throws while it is unset.
     */
    @Inject
    public SharedPreferences sharedPreferences;

    private final EndGamePreferencesBinding binding;

    public EndGamePreferencesView(@NonNull Context context) {
        this(context, null);
    }

    public EndGamePreferencesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndGamePreferencesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.binding = EndGamePreferencesBinding.inflate(LayoutInflater.from(context) , this);

        // Must run before any getSharedPreferences call below, or the constructor throws.
        DependencyInjector.INSTANCE.inject(this);

        setOrientation(VERTICAL);

        // Maps the stored condition to the radio button to check: ROUND selects rounds_count,
        // POINTS selects points_count.
        final EndCondition endCondition = PreferencesKt.getEndGameType(getSharedPreferences(), getResources());
        final int checkedId;
        switch (endCondition) {
            case ROUND: checkedId = R.id.rounds_count; break;
            case POINTS: checkedId = R.id.points_count; break;
            // Any other enum value aborts construction with Kotlin's NoWhenBranchMatchedException.
            default: throw new NoWhenBranchMatchedException();
        }
        binding.endConditionGroup.check(checkedId);

        // Each stored integer is shown as plain decimal text, for example 1000 becomes "1000".
        binding.roundsForJallalor.setText(String.valueOf(PreferencesKt.getEndGameRoundsJallalor(getSharedPreferences(), getResources())));
        binding.roundsForCoinche.setText(String.valueOf(PreferencesKt.getEndGameRoundsCoinche(getSharedPreferences(), getResources())));
        binding.pointsForJallalor.setText(String.valueOf(PreferencesKt.getEndGamePointsJallalor(getSharedPreferences(), getResources())));
        binding.pointsForCoinche.setText(String.valueOf(PreferencesKt.getEndGamePointsCoinche(getSharedPreferences(), getResources())));
    }

    /**
     * Collects the widget values, replaces unusable numbers with defaults, then stores all five
     * settings together.
     */
    public final void saveSettings() {
        // Only the points_count button yields POINTS; rounds_count, or no selection at all (id
        // -1), yields ROUND.
        final EndCondition endCondition = binding.endConditionGroup.getCheckedRadioButtonId() == R.id.points_count
                ? EndCondition.POINTS
                : EndCondition.ROUND;

        // Empty or invalid input falls back to the default value
        final Integer pointsForJallalorInput = StringsKt.toIntOrNull(binding.pointsForJallalor.getEditableText().toString());
        // toIntOrNull accepts a sign, so "-50" is kept as -50; text such as "12a" or a number
        // beyond int range like "99999999999" gives null and takes the integer resource default.
        final int pointsForJallalor = pointsForJallalorInput
                        == null
                ? getResources().getInteger(R.integer.end_game_points_jallalor_default_value)
                : pointsForJallalorInput;
        final Integer roundsForJallalorInput = StringsKt.toIntOrNull(binding.roundsForJallalor.getEditableText().toString());
        final int roundsForJallalor = roundsForJallalorInput
                == null
                ? getResources().getInteger(R.integer.end_game_rounds_jallalor_default_value)
                : roundsForJallalorInput;
        final Integer pointsForCoincheInput = StringsKt.toIntOrNull(binding.pointsForCoinche.getEditableText().toString());
        final int pointsForCoinche = pointsForCoincheInput
                == null
                ? getResources().getInteger(R.integer.end_game_points_coinche_default_value)
                : pointsForCoincheInput;
        final Integer roundsForCoincheInput = StringsKt.toIntOrNull(binding.roundsForCoinche.getEditableText().toString());
        final int roundsForCoinche = roundsForCoincheInput
                == null
                ? getResources().getInteger(R.integer.end_game_rounds_coinche_default_value)
                : roundsForCoincheInput;

        // One call carries the end condition and all four counts, in the order points Jallalor,
        // rounds Jallalor, points Coinche, rounds Coinche.
        PreferencesKt.setEndGameSettings(
                getSharedPreferences(),
                getResources(),
                endCondition,
                pointsForJallalor,
                roundsForJallalor,
                pointsForCoinche,
                roundsForCoinche
        );
    }

    /**
     * Throws UninitializedPropertyAccessException through the Kotlin helper when injection has not
     * happened, so null never reaches callers.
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
     * Null arguments are rejected by the Kotlin parameter check before the field changes.
     */
    public final void setSharedPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        this.sharedPreferences = sharedPreferences;
    }

}
