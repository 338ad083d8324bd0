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

import extensions.ContractPreferences;

import app.util2.DependencyInjector;

import app.lazy.h_2;
import app.lazy.i_2;

import net.weltanex.belotescore.R;

import ub.a_2;

/**
 * Checkbox and radio view for the Coinche contract options. It loads them when built and writes
 * them only when saveContracts is called.
 */
public final class CoincheContractPreferencesView extends FrameLayout {

    public SharedPreferences sharedPreferences;

    private final CoincheContractPreferencesBinding binding;
    /**
     * a() reads binding, so the warning view must not be fetched before the constructor assigns
     * binding.
     */
    private final h_2<AppCompatTextView> warningView = i_2.b(new a_2<AppCompatTextView>() {
        @Override
        public AppCompatTextView a() {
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

        // This must run before the loads below, because they read getSharedPreferences(). This
        // constructor does not assign that field in any other way.
        DependencyInjector.INSTANCE.inject(this);

        binding.moreThanOpponentTeamPoints.setChecked(ContractPreferences.loadMoreThanOpponentTeamPoints(getSharedPreferences(), getResources()));
        binding.successfulContractDependsOnJallalor.setChecked(ContractPreferences.loadSuccessfulContractDependsOnJallalor(getSharedPreferences(), getResources()));
        binding.successfulContractDependsOnDeclarations.setChecked(ContractPreferences.loadSuccessfulContractDependsOnDeclarations(getSharedPreferences(), getResources()));
        binding.finalScoreContract.setChecked(ContractPreferences.loadFinalScoreContract(getSharedPreferences(), getResources()));
        binding.finalScorePoints.setChecked(ContractPreferences.loadCoincheFinalScorePoints(getSharedPreferences(), getResources()));
        binding.finalScoreJallalor.setChecked(ContractPreferences.loadCoincheFinalScoreJallalor(getSharedPreferences(), getResources()));
        binding.finalScoreDeclarations.setChecked(ContractPreferences.loadCoincheFinalScoreDeclarations(getSharedPreferences(), getResources()));
        // A stored 0 selects only_contract_points, and any other value selects
        // card_points_and_contract_points. For example, a stored 2 shows the second option and is
        // saved back as 1.
        int checked = ContractPreferences.loadPointsToMultiply(getSharedPreferences(), getResources());
        binding.pointsToMultiplyGroup.check(checked == 0 ? R.id.only_contract_points : R.id.card_points_and_contract_points);
    }

    /**
     * The argument order must match the parameters of saveCoincheContracts. When no radio button
     * is checked, the id is -1, which does not match only_contract_points, so 1 is written.
     */
    public void saveContracts() {
        ContractPreferences.saveCoincheContracts(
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

    public View getWarningView() {
        return warningView.getValue();
    }
}
