/*
 * Reports a change of the coinche multiplier by invoking the selector's callback with its stored
 * contract and the multiplier read from the buttons, leaving the contract unchanged.
 */
package net.weltanex.belotescore.ui.custom;

import app.game.Contract;
import app.game.Multiplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.ui.custom.button.SelectionButton;

public final class SelectionButtonListener implements ItemSelectionListener<SelectionButton> {
    final CoincheSelector selector;

    SelectionButtonListener(CoincheSelector coincheSelector) {
        this.selector = coincheSelector;
    }

    @Override
    public void onItemSelected(int position, SelectionButton item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Function2<Contract, Multiplier, Unit> onValueChanged = this.selector.getOnValueChanged();
        if (onValueChanged != null) {
            onValueChanged.invoke(this.selector.getContract(), this.selector.getCoinche());
        }
    }
}
