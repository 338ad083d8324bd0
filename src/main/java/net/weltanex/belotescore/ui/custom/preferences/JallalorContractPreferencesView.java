/*
 * Loads five Jallalor contract and final-score checkbox states from PreferencesKt readers during
 * construction, and passes them back to PreferencesKt.setJallalorRules on save. Every read and the
 * save use the sharedPreferences field and the view's resources, so the field must hold a value
 * before the reads run.
 */
package net.weltanex.belotescore.ui.custom.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.binding.ContractPreferencesBinding;

import app.prefs.PreferencesKt;

import app.util2.DependencyInjector;

import javax.inject.Inject;

/**
 * Checkbox view for the Jallalor contract options. It loads them when built and writes them only
 * when saveContracts is called.
 */
public final class JallalorContractPreferencesView extends FrameLayout {
    /**
     * Public and replaceable through setSharedPreferences. The save uses whatever this holds when
     * saveContracts runs, which need not be the instance the checkboxes were loaded from.
     */
    @Inject
    public SharedPreferences sharedPreferences;

    private final ContractPreferencesBinding binding;

    public JallalorContractPreferencesView(@NonNull Context context) {
        this(context, null);
    }

    public JallalorContractPreferencesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JallalorContractPreferencesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ContractPreferencesBinding.inflate(LayoutInflater.from(context), this);

        // Runs after inflation, so the binding exists, and before the reads below, each of which
        // passes sharedPreferences to a PreferencesKt call.
        DependencyInjector.INSTANCE.inject(this);

        // Each reader takes the preferences and resources and yields one boolean for one checkbox.
        // Adding an option therefore means a new checkbox line here and a new argument in
        // saveContracts.
        binding.contractDependsOnJallalor.setChecked(PreferencesKt.isJallalorContractItemsBit2(getSharedPreferences(), getResources()));
        binding.contractDependsOnDeclarations.setChecked(PreferencesKt.isJallalorContractItemsBit4(getSharedPreferences(), getResources()));
        binding.finalScorePoints.setChecked(PreferencesKt.isJallalorFinalItemsBit2(getSharedPreferences(), getResources()));
        binding.finalScoreJallalor.setChecked(PreferencesKt.isJallalorFinalItemsBit4(getSharedPreferences(), getResources()));
        binding.finalScoreDeclarations.setChecked(PreferencesKt.isJallalorFinalItemsBit8(getSharedPreferences(), getResources()));
    }

    /**
     * Writes the current checkbox states. The argument order must match the parameters of
     * saveJallalorContracts, because swapping two booleans would store each option under the other's
     * setting. Nothing is stored until this is called.
     */
    public void saveContracts() {
        // Passes the checkboxes in the order they were loaded above: the two contract items first,
        // then the three final-score items.
        PreferencesKt.setJallalorRules(
                getSharedPreferences(),
                getResources(),
                binding.contractDependsOnJallalor.isChecked(),
                binding.contractDependsOnDeclarations.isChecked(),
                binding.finalScorePoints.isChecked(),
                binding.finalScoreJallalor.isChecked(),
                binding.finalScoreDeclarations.isChecked()
        );
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
