/*
 * Shows the five contract buttons from 140 to 180 and maps between their selection state and a
 * Contract value, working like the thirty-button variant. The constructor inflates the layout into
 * this view, sets padding and margins, then notifies the inherited button set, while the button
 * array is built lazily on first request. Only the buttons' selected flags record the chosen
 * contract.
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

import ui.binding.ContractsWithoutDeclarationsBinding;

/**
 The view displaying more contracts when declarations are not played.
 @see AMoreContractsView
 */
public final class MoreContractsWithoutDeclarationsView extends AMoreContractsView {
    /**
     * Assigned once in the three-argument constructor; the lazy factory and both contract methods
     * read it.
     */
    @NonNull
    private final ContractsWithoutDeclarationsBinding binding;
    /**
     * Cached after first use, so getContractButtons returns one shared array; it must not be
     * requested before binding is assigned, since the factory reads binding.
     */
    @NonNull
    private final Lazy<SelectionButton[]> contractButtons = LazyKt.lazy(new ContractButtonsFactory());

    public MoreContractsWithoutDeclarationsView(@NonNull Context context) {
        this(context, null);
    }

    public MoreContractsWithoutDeclarationsView(@NonNull Context context,
                                                @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreContractsWithoutDeclarationsView(@NonNull Context context,
                                                @Nullable AttributeSet attrs,
                                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two-argument inflate attaches the layout's views to this view as their parent.
        ContractsWithoutDeclarationsBinding temp = ContractsWithoutDeclarationsBinding.inflate(
                LayoutInflater.from(context),
                this);
        binding = temp;
        final Resources resources = getResources();
        final int verySmallMargin = resources.getDimensionPixelSize(R.dimen.contextual_very_small_margin);
        // Horizontal padding only; top and bottom stay at zero.
        setPadding(verySmallMargin, 0, verySmallMargin, 0);
        final int defaultMargin = resources.getDimensionPixelSize(R.dimen.contextual_default_margin);
        final ViewGroup.MarginLayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(defaultMargin, defaultMargin, defaultMargin, defaultMargin);
        setLayoutParams(lp);
        // Placed after binding is set, so any lazy read of the buttons this triggers finds the
        // inflated buttons rather than null.
        getContractButtonSet().onChanged();
    }

    @Override
    public Contract getContract() {
        // The first selected button in ascending order wins; returns null when none of the five is
        // selected, so a contract above 180 is never reported by this view.
        return binding.contract140Button.isSelected() ? Contract.CONTRACT_140 : binding.contract150Button.isSelected() ? Contract.CONTRACT_150 : binding.contract160Button.isSelected() ? Contract.CONTRACT_160 : binding.contract170Button.isSelected() ? Contract.CONTRACT_170 : binding.contract180Button.isSelected() ? Contract.CONTRACT_180 : null;
    }

    @Override
    public SelectionButton[] getContractButtons() {
        return contractButtons.getValue();
    }

    @Override
    public void setContract(Contract contract) {
        // Clears all five and selects at most one; passing null or any contract above 180, such as
        // CONTRACT_200, leaves none selected.
        binding.contract140Button.setSelected(contract == Contract.CONTRACT_140);
        binding.contract150Button.setSelected(contract == Contract.CONTRACT_150);
        binding.contract160Button.setSelected(contract == Contract.CONTRACT_160);
        binding.contract170Button.setSelected(contract == Contract.CONTRACT_170);
        binding.contract180Button.setSelected(contract == Contract.CONTRACT_180);
    }

    // Lazily collects the contract buttons of the inflated layout.
    private final class ContractButtonsFactory extends Lambda<SelectionButton[]> implements Function0<SelectionButton[]> {

        ContractButtonsFactory() {
            super(0);
        }

        @Override
        public final SelectionButton[] invoke() {
            // Index i holds the button for contract 140 + 10 × i, so index 4 is the 180 button;
            // the Lazy wrapper builds this array once.
            return new SelectionButton[]{
                    binding.contract140Button,
                    binding.contract150Button,
                    binding.contract160Button,
                    binding.contract170Button,
                    binding.contract180Button,
            };
        }
    }
}
