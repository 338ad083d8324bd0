/*
 * Shows thirty contract buttons, from 140 to 430 in steps of ten, in a layout inflated straight
 * into this view, and maps between which button is selected and a Contract value. The constructor
 * inflates the layout, sets horizontal padding and full-size layout params with equal margins,
 * then notifies the inherited button set. The buttons are gathered into an array only when first
 * requested through getContractButtons. getContract reads the selection from the buttons and
 * setContract writes it, so within this class the buttons' selected flags are the only record of
 * the chosen contract.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;

import app.game.Contract;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import ui.binding.ContractsWithDeclarationsBinding;

/**
 The view displaying more contracts when declarations are played.
 @see AMoreContractsView
 */
public final class MoreContractsWithDeclarationsView extends AMoreContractsView {
    /**
     * Generated view binding for the inflated layout; assigned once in the three-argument
     * constructor, which the other two constructors reach, and read by getContract, setContract
     * and the lazy button factory.
     */
    @NonNull
    private final ContractsWithDeclarationsBinding binding;
    /**
     * Built on the first call of getContractButtons and then cached, so each call returns the same
     * array instance; LazyKt.lazy's default mode synchronizes that first build. The factory reads
     * binding, so the array must not be requested before the constructor has assigned it.
     */
    @NonNull
    private final Lazy<SelectionButton[]> contractButtons = LazyKt.lazy(new ContractButtonsFactory());

    /**
     * Code-only constructor; passes no attributes and ends in the three-argument constructor.
     */
    public MoreContractsWithDeclarationsView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Passes 0 as the default style attribute, so no theme attribute supplies default styles.
     */
    public MoreContractsWithDeclarationsView(@NonNull Context context,
                                             @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreContractsWithDeclarationsView(@NonNull Context context,
                                             @Nullable AttributeSet attrs,
                                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two-argument inflate attaches the layout's views to this view as their parent, so
        // the generated button fields point at this view's own children.
        ContractsWithDeclarationsBinding temp = ContractsWithDeclarationsBinding.inflate(
                LayoutInflater.from(context),
                this);
        binding = temp;
        final Resources resources = getResources();
        final int verySmallMargin = resources.getDimensionPixelSize(R.dimen.contextual_very_small_margin);
        // Only left and right get padding; top and bottom stay at zero.
        setPadding(verySmallMargin, 0, verySmallMargin, 0);
        final int defaultMargin = resources.getDimensionPixelSize(R.dimen.contextual_default_margin);
        // Fills the parent in both directions, inset on all four sides by the default margin.
        final ViewGroup.MarginLayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(defaultMargin, defaultMargin, defaultMargin, defaultMargin);
        setLayoutParams(lp);
        // Kept after binding is assigned: if this notification reaches getContractButtons, the
        // lazy factory reads binding, which is null until the assignment above.
        getContractButtonSet().onChanged();
    }

    @Override
    public Contract getContract() {
        // Tests buttons in ascending order and returns the contract of the first selected one, so
        // if both the 150 and 200 buttons were selected the result would be CONTRACT_150; with
        // none selected it returns null. setContract leaves at most one selected, so the order
        // only matters if selection is changed by other code.
        return binding.contract140Button.isSelected() ? Contract.CONTRACT_140 : binding.contract150Button.isSelected() ? Contract.CONTRACT_150 : binding.contract160Button.isSelected() ? Contract.CONTRACT_160 : binding.contract170Button.isSelected() ? Contract.CONTRACT_170 : binding.contract180Button.isSelected() ? Contract.CONTRACT_180 : binding.contract190Button.isSelected() ? Contract.CONTRACT_190 : binding.contract200Button.isSelected() ? Contract.CONTRACT_200 : binding.contract210Button.isSelected() ? Contract.CONTRACT_210 : binding.contract220Button.isSelected() ? Contract.CONTRACT_220 : binding.contract230Button.isSelected() ? Contract.CONTRACT_230 : binding.contract240Button.isSelected() ? Contract.CONTRACT_240 : binding.contract250Button.isSelected() ? Contract.CONTRACT_250 : binding.contract260Button.isSelected() ? Contract.CONTRACT_260 : binding.contract270Button.isSelected() ? Contract.CONTRACT_270 : binding.contract280Button.isSelected() ? Contract.CONTRACT_280 : binding.contract290Button.isSelected() ? Contract.CONTRACT_290 : binding.contract300Button.isSelected() ? Contract.CONTRACT_300 : binding.contract310Button.isSelected() ? Contract.CONTRACT_310 : binding.contract320Button.isSelected() ? Contract.CONTRACT_320 : binding.contract330Button.isSelected() ? Contract.CONTRACT_330 : binding.contract340Button.isSelected() ? Contract.CONTRACT_340 : binding.contract350Button.isSelected() ? Contract.CONTRACT_350 : binding.contract360Button.isSelected() ? Contract.CONTRACT_360 : binding.contract370Button.isSelected() ? Contract.CONTRACT_370 : binding.contract380Button.isSelected() ? Contract.CONTRACT_380 : binding.contract390Button.isSelected() ? Contract.CONTRACT_390 : binding.contract400Button.isSelected() ? Contract.CONTRACT_400 : binding.contract410Button.isSelected() ? Contract.CONTRACT_410 : binding.contract420Button.isSelected() ? Contract.CONTRACT_420 : binding.contract430Button.isSelected() ? Contract.CONTRACT_430 : null;
    }

    @Override
    public SelectionButton[] getContractButtons() {
        // Buttons are in ascending contract order, the 140 button at index 0 up to the 430 button
        // at index 29.
        return contractButtons.getValue();
    }

    @Override
    public void setContract(Contract contract) {
        // Every button is written, so the previous selection is cleared in the same pass; a null
        // contract, or one without a button here, leaves all thirty deselected and getContract
        // then returns null.
        binding.contract140Button.setSelected(contract == Contract.CONTRACT_140);
        binding.contract150Button.setSelected(contract == Contract.CONTRACT_150);
        binding.contract160Button.setSelected(contract == Contract.CONTRACT_160);
        binding.contract170Button.setSelected(contract == Contract.CONTRACT_170);
        binding.contract180Button.setSelected(contract == Contract.CONTRACT_180);
        binding.contract190Button.setSelected(contract == Contract.CONTRACT_190);
        binding.contract200Button.setSelected(contract == Contract.CONTRACT_200);
        binding.contract210Button.setSelected(contract == Contract.CONTRACT_210);
        binding.contract220Button.setSelected(contract == Contract.CONTRACT_220);
        binding.contract230Button.setSelected(contract == Contract.CONTRACT_230);
        binding.contract240Button.setSelected(contract == Contract.CONTRACT_240);
        binding.contract250Button.setSelected(contract == Contract.CONTRACT_250);
        binding.contract260Button.setSelected(contract == Contract.CONTRACT_260);
        binding.contract270Button.setSelected(contract == Contract.CONTRACT_270);
        binding.contract280Button.setSelected(contract == Contract.CONTRACT_280);
        binding.contract290Button.setSelected(contract == Contract.CONTRACT_290);
        binding.contract300Button.setSelected(contract == Contract.CONTRACT_300);
        binding.contract310Button.setSelected(contract == Contract.CONTRACT_310);
        binding.contract320Button.setSelected(contract == Contract.CONTRACT_320);
        binding.contract330Button.setSelected(contract == Contract.CONTRACT_330);
        binding.contract340Button.setSelected(contract == Contract.CONTRACT_340);
        binding.contract350Button.setSelected(contract == Contract.CONTRACT_350);
        binding.contract360Button.setSelected(contract == Contract.CONTRACT_360);
        binding.contract370Button.setSelected(contract == Contract.CONTRACT_370);
        binding.contract380Button.setSelected(contract == Contract.CONTRACT_380);
        binding.contract390Button.setSelected(contract == Contract.CONTRACT_390);
        binding.contract400Button.setSelected(contract == Contract.CONTRACT_400);
        binding.contract410Button.setSelected(contract == Contract.CONTRACT_410);
        binding.contract420Button.setSelected(contract == Contract.CONTRACT_420);
        binding.contract430Button.setSelected(contract == Contract.CONTRACT_430);
    }

    // Lazily collects the contract buttons of the inflated layout.
    private final class ContractButtonsFactory extends Lambda<SelectionButton[]> implements Function0<SelectionButton[]> {

        /**
         * Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments, matching
         * Function0.
         */
        ContractButtonsFactory() {
            super(0);
        }

        @Override
        public final SelectionButton[] invoke() {
            // Lazy calls this only once, so all callers share this one array; index i holds the
            // button for contract 140 + 10 × i, for example index 6 is the 200 button.
            return new SelectionButton[]{
                    binding.contract140Button,
                    binding.contract150Button,
                    binding.contract160Button,
                    binding.contract170Button,
                    binding.contract180Button,
                    binding.contract190Button,
                    binding.contract200Button,
                    binding.contract210Button,
                    binding.contract220Button,
                    binding.contract230Button,
                    binding.contract240Button,
                    binding.contract250Button,
                    binding.contract260Button,
                    binding.contract270Button,
                    binding.contract280Button,
                    binding.contract290Button,
                    binding.contract300Button,
                    binding.contract310Button,
                    binding.contract320Button,
                    binding.contract330Button,
                    binding.contract340Button,
                    binding.contract350Button,
                    binding.contract360Button,
                    binding.contract370Button,
                    binding.contract380Button,
                    binding.contract390Button,
                    binding.contract400Button,
                    binding.contract410Button,
                    binding.contract420Button,
                    binding.contract430Button,
            };
        }
    }
}
