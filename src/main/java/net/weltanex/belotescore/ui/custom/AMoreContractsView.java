/*
 * Abstract base for a contract picker: subclasses supply the contract buttons and read or write
 * the chosen contract. This class wraps those buttons in a selection group that is built on first
 * use, and holds a callback for selection changes. The group's only listener forwards each
 * selection to that callback, passing the contract the subclass reports rather than the clicked
 * button.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.game.Contract;
import app.selection.ButtonState;
import app.selection.StyledButtonGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.weltanex.belotescore.ui.custom.button.SelectionButton;

public abstract class AMoreContractsView extends ConstraintLayout {
    public abstract SelectionButton[] getContractButtons();
    /**
     * Built lazily because getContractButtons is abstract, and subclass fields are not yet set
     * while this initializer runs. The first getContractButtonSet call maps each button to a
     * ButtonState in array order and registers a ContractSelectionListener bound to this view.
     */
    private final Lazy contractButtonSet = LazyKt.lazy(new Function0<StyledButtonGroup<SelectionButton>>() {
        @Override
        public StyledButtonGroup<SelectionButton> invoke() {
            List list = CollectionsKt.toMutableList(ArraysKt.map(getContractButtons(), new Function1<SelectionButton, ButtonState<SelectionButton>>() {
                @Override
                public ButtonState<SelectionButton> invoke(SelectionButton it) {
                    return new ButtonState<>(it, null, 2, null);
                }
            }));
            return new StyledButtonGroup<>(list, null, false, 1, CollectionsKt
                    .listOf(new ContractSelectionListener(AMoreContractsView.this)), null, true, null, 166, null);
        }
    });
    /**
     * Null until setOnContractSelected is called; ContractSelectionListener skips the notification
     * while it is null.
     */
    private Function1<? super Contract, Unit> onContractSelected;

    public AMoreContractsView(Context context) {
        this(context, null);
    }

    public AMoreContractsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMoreContractsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract Contract getContract();
    public abstract void setContract(Contract contract);

    /**
     * The first call triggers the lazy build, so it must come after the subclass can return its
     * buttons.
     */
    protected final StyledButtonGroup<SelectionButton> getContractButtonSet() {
        return (StyledButtonGroup)contractButtonSet.getValue();
    }

    public final Function1<Contract, Unit> getOnContractSelected() {
        return (Function1<Contract, Unit>) onContractSelected;
    }

    public final void setOnContractSelected(Function1<? super Contract, Unit> opt) {
        this.onContractSelected = opt;
    }
}
