/*
 * A preferences panel for Coinche contract and final-score options, made of checkboxes and a
 * two-choice radio group. The constructor inflates the layout and injects sharedPreferences. It
 * then sets each control from a PreferencesKt reader that takes that field and the resources.
 * Nothing is written back until saveContracts passes the current states to
 * PreferencesKt.setCoincheRules, and getWarningView exposes the binding's warning text view.
 */
package net.weltanex.belotescore.ui.custom.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import ui.binding.CoincheContractPreferencesBinding;

import app.prefs.PreferencesKt;

import app.util2.DependencyInjector;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.weltanex.belotescore.R;

import kotlin.jvm.functions.Function0;

public final class CoincheContractPreferencesView extends FrameLayout {

    /**
     * Read at call time by every load and by saveContracts; setSharedPreferences can replace it
     * after construction.
     */
    @Inject
    public SharedPreferences sharedPreferences;

    private final CoincheContractPreferencesBinding binding;
    /**
     * invoke() reads binding, so the warning view must not be fetched before the constructor assigns
     * binding.
     */
    private final Lazy<AppCompatTextView> warningView = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public AppCompatTextView invoke() {
            return binding.parametersForNextGamesWarning;
        }
    });

    public CoincheContractPreferencesView(@NonNull Context context) {
        this(context, null);
    }

    public CoincheContractPreferencesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoincheContractPreferencesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = CoincheContractPreferencesBinding.inflate(LayoutInflater.from(context), this);

        // Must run after inflation and before the reads below, because each of them passes the
        // @Inject field sharedPreferences to a PreferencesKt call.
        DependencyInjector.INSTANCE.inject(this);

        binding.moreThanOpponentTeamPoints.setChecked(PreferencesKt.isCoincheContractConditionsBit2(getSharedPreferences(), getResources()));
        binding.successfulContractDependsOnJallalor.setChecked(PreferencesKt.isCoincheContractItemsBit2(getSharedPreferences(), getResources()));
        binding.successfulContractDependsOnDeclarations.setChecked(PreferencesKt.isCoincheContractItemsBit4(getSharedPreferences(), getResources()));
        binding.finalScoreContract.setChecked(PreferencesKt.isCoincheFinalItemsBit1(getSharedPreferences(), getResources()));
        binding.finalScorePoints.setChecked(PreferencesKt.isCoincheFinalItemsBit2(getSharedPreferences(), getResources()));
        binding.finalScoreJallalor.setChecked(PreferencesKt.isCoincheFinalItemsBit4(getSharedPreferences(), getResources()));
        binding.finalScoreDeclarations.setChecked(PreferencesKt.isCoincheFinalItemsBit8(getSharedPreferences(), getResources()));
        int checked = PreferencesKt.getCoincheSurcoincheMultiplierMode(getSharedPreferences(), getResources());
        // Any stored mode other than 0 selects card_points_and_contract_points. For example, a
        // stored 2 checks that button and is later saved back as 1.
        binding.pointsToMultiplyGroup.check(checked == 0 ? R.id.only_contract_points : R.id.card_points_and_contract_points);
    }

    public void saveContracts() {
        // The mode argument is 0 only when only_contract_points is checked; any other id,
        // including -1 when no button is checked, gives 1. The boolean arguments are positional,
        // so their order must match the parameters of setCoincheRules.
        PreferencesKt.setCoincheRules(
                getSharedPreferences(),
                getResources(),
                binding.moreThanOpponentTeamPoints.isChecked(),
                binding.successfulContractDependsOnJallalor.isChecked(),
                binding.successfulContractDependsOnDeclarations.isChecked(),
                binding.finalScorePoints.isChecked(),
                binding.finalScoreJallalor.isChecked(),
                binding.finalScoreDeclarations.isChecked(),
                binding.pointsToMultiplyGroup.getCheckedRadioButtonId() == R.id.only_contract_points ? 0 : 1
        );
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The first call takes the warning view from binding through the lazy field; later calls
     * return the same view.
     */
    public View getWarningView() {
        return warningView.getValue();
    }
}
