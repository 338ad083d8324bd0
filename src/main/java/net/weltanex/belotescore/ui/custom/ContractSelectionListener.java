/*
 * Bridges a button group's selection events to an AMoreContractsView's onContractSelected
 * callback. It passes the contract the view reports, not the clicked button or its position.
 */
package net.weltanex.belotescore.ui.custom;

import android.os.Handler;
import android.os.Looper;

import app.game.Contract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.weltanex.belotescore.ui.custom.button.SelectionButton;

public final class ContractSelectionListener implements ItemSelectionListener<SelectionButton> {
    final AMoreContractsView contractView;

    ContractSelectionListener(AMoreContractsView contractView) {
        this.contractView = contractView;
    }

    /**
     * Does nothing when no callback is set.
     */
    private static final void notifyContractSelected(AMoreContractsView contractView) {
        Function1<Contract, Unit> function1 = contractView.getOnContractSelected();
        if (function1 != null) {
            function1.invoke(contractView.getContract());
        }
    }

    /**
     * position and item are unused; the callback reads the contract from the view when the posted
     * task runs, 32 ms later.
     */
    @Override
    public void onItemSelected(int position, SelectionButton item) {
        // Notify on the main thread after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> notifyContractSelected(contractView), 32);
    }
}
