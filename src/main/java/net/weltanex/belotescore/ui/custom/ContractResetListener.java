/*
 * Handles a selection in the fixed contract group: it turns the buttons' selected state back into
 * a Contract, stores it in the selector, reports it with the current multiplier, and returns the
 * plus button to its unselected "more" state.
 */
package net.weltanex.belotescore.ui.custom;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.game.Contract;
import app.game.Multiplier;

public final class ContractResetListener implements ItemSelectionListener<SelectionButton> {
    final CoincheSelector selector;

    /**
     * Holds the selector whose binding, contract and callback it updates; created once by the
     * selector's contract group.
     */
    ContractResetListener(CoincheSelector coincheSelector) {
        this.selector = coincheSelector;
    }

    @Override
    public void onItemSelected(int position, SelectionButton item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The buttons are tested in order from 80 to générale and the first selected one wins; if
        // none reads as selected, null is stored, which also deselects every fixed button inside
        // setContract.
        this.selector.setContract(CoincheSelector.access$getBinding$p(this.selector).contract80.isSelected() ? Contract.CONTRACT_80 : CoincheSelector.access$getBinding$p(this.selector).contract90.isSelected() ? Contract.CONTRACT_90 : CoincheSelector.access$getBinding$p(this.selector).contract100.isSelected() ? Contract.CONTRACT_100 : CoincheSelector.access$getBinding$p(this.selector).contract110.isSelected() ? Contract.CONTRACT_110 : CoincheSelector.access$getBinding$p(this.selector).contract120.isSelected() ? Contract.CONTRACT_120 : CoincheSelector.access$getBinding$p(this.selector).contract130.isSelected() ? Contract.CONTRACT_130 : CoincheSelector.access$getBinding$p(this.selector).contractCapot.isSelected() ? Contract.CONTRACT_CAPOT : CoincheSelector.access$getBinding$p(this.selector).contractCapotJallalor.isSelected() ? Contract.CONTRACT_CAPOT_JALLALOR : CoincheSelector.access$getBinding$p(this.selector).contractGeneral.isSelected() ? Contract.CONTRACT_GENERALE : null);
        // Runs after setContract, so getContract already returns the value just derived.
        Function2<Contract, Multiplier, Unit> onValueChanged = this.selector.getOnValueChanged();
        if (onValueChanged != null) {
            onValueChanged.invoke(this.selector.getContract(), this.selector.getCoinche());
        }
        // A fixed contract replaces any higher contract chosen from the dialog, so the plus button
        // is deselected and its label reset to the "more" string.
        CoincheSelector.access$getBinding$p(this.selector).contractPlus.setSelected(false);
        CoincheSelector.access$getBinding$p(this.selector).contractPlus.setText(this.selector.getResources().getString(R.string.more));
    }
}
