/*
 * Wires a picker for a contract and a coinche multiplier around an inflated binding. Two lazily
 * built StyledButtonGroup instances hold the fixed contract buttons and the coinche/surcoinche
 * pair. ContractResetListener and SelectionButtonListener react to selections in those groups, and
 * a click on the plus button opens a dialog for contracts 140 to 430. The contract field keeps the
 * chosen contract, while the multiplier is never stored and is read back from the two declaration
 * buttons each time. The binding must be assigned before any lazy getter runs, because every lazy
 * block reads it.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import app.game.Contract;
import app.game.Multiplier;

import app.selection.ButtonState;
import app.selection.StyledButtonGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;
import net.weltanex.belotescore.ui.custom.button.SelectionStyle;

import ui.binding.CoincheSelectorBinding;

/**
 * Compound view for choosing a contract and a coinche multiplier. Contracts 80 to 130, capot,
 * capot jallalor and générale have their own toggle buttons. Higher contracts are chosen from a
 * dialog behind the "more" button. Every user change is reported through onValueChanged.
 */
public final class CoincheSelector extends FrameLayout {
    /**
     * Each lazy delegate builds its array or group on first access and reuses it afterwards, so
     * the groups wrap exactly the buttons inflated into binding.
     */
    private final Lazy contractButtons$delegate;
    private final Lazy contractButtonSet$delegate;
    private final Lazy coincheButtons$delegate;
    private final Lazy coincheButtonsSet$delegate;
    private final CoincheSelectorBinding binding;
    /**
     * Null until a contract is chosen; setContract is the only writer, and the listeners read it
     * back through getContract.
     */
    private Contract contract;

    /**
     * Only consulted when the plus button is clicked: the value 1 selects the dialog view with
     * declarations, any other value the one without.
     */
    private int annonces;
    /**
     * Nullable callback receiving the contract and the multiplier; every caller checks it for null
     * before invoking, so leaving it unset silently drops changes.
     */
    private Function2<? super Contract, ? super Multiplier, Unit> onValueChanged;

    private final StyledButtonGroup<SelectionButton> getContractButtonSet() {
        return (StyledButtonGroup<SelectionButton>) this.contractButtonSet$delegate.getValue();
    }

    private final SelectionButton[] getContractButtons() {
        return (SelectionButton[]) this.contractButtons$delegate.getValue();
    }

    private final StyledButtonGroup<SelectionButton> getCoincheButtonsSet() {
        return (StyledButtonGroup<SelectionButton>) this.coincheButtonsSet$delegate.getValue();
    }

    private final SelectionButton[] getCoincheButtons() {
        return (SelectionButton[]) this.coincheButtons$delegate.getValue();
    }

    public CoincheSelector(Context context) {
        // The mask 6 has bits 2 and 4 set, so the masked constructor below replaces both attrs and
        // defStyleAttr with their defaults, null and 0.
        this(context, null, 0, 6, null);
    }

    public CoincheSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public CoincheSelector(Context context2, AttributeSet attrs, int defStyleAttr) {
        super(context2, attrs, defStyleAttr);
        // The order of this array is the order in which the group receives its ButtonState entries
        // and presumably the positions it reports; ContractResetListener reads the same buttons by
        // name, not by position.
        this.contractButtons$delegate = LazyKt.lazy(new Function0<SelectionButton[]>() {
            @Override
            public final SelectionButton[] invoke() {
                return new SelectionButton[]{CoincheSelector.access$getBinding$p(CoincheSelector.this).contract80, CoincheSelector.access$getBinding$p(CoincheSelector.this).contract90, CoincheSelector.access$getBinding$p(CoincheSelector.this).contract100, CoincheSelector.access$getBinding$p(CoincheSelector.this).contract110, CoincheSelector.access$getBinding$p(CoincheSelector.this).contract120, CoincheSelector.access$getBinding$p(CoincheSelector.this).contract130, CoincheSelector.access$getBinding$p(CoincheSelector.this).contractCapot, CoincheSelector.access$getBinding$p(CoincheSelector.this).contractCapotJallalor, CoincheSelector.access$getBinding$p(CoincheSelector.this).contractGeneral};
            }
        });
        this.contractButtonSet$delegate = LazyKt.lazy(new Function0<StyledButtonGroup<SelectionButton>>() {
            @Override
            public final StyledButtonGroup<SelectionButton> invoke() {
                SelectionButton[] contractButtons = CoincheSelector.this.getContractButtons();
                Collection destination = new ArrayList(contractButtons.length);
                for (SelectionButton item : contractButtons) {
                    destination.add(new ButtonState(item, null, 2, null));
                }
                List buttonStates = CollectionsKt.toMutableList(destination);
                // The contract group is given ContractResetListener, so a click on any fixed
                // contract button recomputes the contract and clears the plus button.
                return new StyledButtonGroup(buttonStates, null, false, 1, CollectionsKt.listOf(new ContractResetListener(CoincheSelector.this)), null, true, null, 166, null);
            }
        });
        this.coincheButtons$delegate = LazyKt.lazy(new Function0<SelectionButton[]>() {
            @Override
            public final SelectionButton[] invoke() {
                return new SelectionButton[]{CoincheSelector.access$getBinding$p(CoincheSelector.this).coincheDeclaration, CoincheSelector.access$getBinding$p(CoincheSelector.this).surcoincheDeclaration};
            }
        });
        this.coincheButtonsSet$delegate = LazyKt.lazy(new Function0<StyledButtonGroup<SelectionButton>>() {
            @Override
            public final StyledButtonGroup<SelectionButton> invoke() {
                SelectionButton[] coincheButtons = CoincheSelector.this.getCoincheButtons();
                Collection destination = new ArrayList(coincheButtons.length);
                for (SelectionButton item : coincheButtons) {
                    destination.add(new ButtonState(item, null, 2, null));
                }
                List buttonStates = CollectionsKt.toMutableList(destination);
                // The coinche group uses the joined vertical style and SelectionButtonListener,
                // which only reports the current values without changing the stored contract.
                return new StyledButtonGroup(buttonStates, null, false, 1, CollectionsKt.listOf(new SelectionButtonListener(CoincheSelector.this)), null, false, SelectionStyle.JOINED_VERTICAL, 102, null);
            }
        });
        Multiplier coinche = Multiplier.NORMAL;
        // The binding is inflated into this view and assigned before the group getters below run;
        // calling them earlier would make the lazy blocks read a null binding.
        CoincheSelectorBinding inflated = CoincheSelectorBinding.inflate(LayoutInflater.from(context2), this);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflated;
        // Calling the getters here forces both lazy groups to be built now rather than on first
        // click, and passes each its onChanged notification.
        getContractButtonSet().onChanged();
        getCoincheButtonsSet().onChanged();
        // Captures the constructor's context so the dialog is built with the same context as the
        // view.
        this.binding.contractPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CoincheSelector.onCreate$lambda$0(CoincheSelector.this, context2, v);
            }
        });
    }

    public final int getAnnonces() {
        return this.annonces;
    }

    public final void setAnnonces(int i) {
        this.annonces = i;
    }

    public final Multiplier getCoinche() {
        // The coinche button is checked first, so if both buttons were selected the result is
        // COINCHE; with neither selected the result is NORMAL.
        return this.binding.coincheDeclaration.isSelected() ? Multiplier.COINCHE : this.binding.surcoincheDeclaration.isSelected() ? Multiplier.SURCOINCHE : Multiplier.NORMAL;
    }

    public final void setCoinche(Multiplier value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // NORMAL and COINCHE break out of the switch to the shared line that deselects surcoinche;
        // SURCOINCHE returns early after selecting its own button, so exactly one or neither
        // button ends selected.
        switch (value) {
            case NORMAL:
                this.binding.coincheDeclaration.setSelected(false);
                break;
            case COINCHE:
                this.binding.coincheDeclaration.setSelected(true);
                break;
            case SURCOINCHE:
                this.binding.coincheDeclaration.setSelected(false);
                this.binding.surcoincheDeclaration.setSelected(true);
                return;
            default:
                return;
        }
        this.binding.surcoincheDeclaration.setSelected(false);
    }

    public final void setContract(Contract contract) {
        this.contract = contract;
        // Each fixed button is selected only when it matches, so passing null or a contract of 140
        // or more deselects all nine.
        this.binding.contract80.setSelected(contract == Contract.CONTRACT_80);
        this.binding.contract90.setSelected(contract == Contract.CONTRACT_90);
        this.binding.contract100.setSelected(contract == Contract.CONTRACT_100);
        this.binding.contract110.setSelected(contract == Contract.CONTRACT_110);
        this.binding.contract120.setSelected(contract == Contract.CONTRACT_120);
        this.binding.contract130.setSelected(contract == Contract.CONTRACT_130);
        this.binding.contractCapot.setSelected(contract == Contract.CONTRACT_CAPOT);
        this.binding.contractCapotJallalor.setSelected(contract == Contract.CONTRACT_CAPOT_JALLALOR);
        this.binding.contractGeneral.setSelected(contract == Contract.CONTRACT_GENERALE);
        // Contracts 140 to 430 have no fixed button, so their label is shown on the plus button
        // instead; for example CONTRACT_150 puts its label resource text on the plus button and
        // selects it.
        if (contract != null && ArraysKt.contains(new Contract[]{Contract.CONTRACT_140, Contract.CONTRACT_150, Contract.CONTRACT_160, Contract.CONTRACT_170, Contract.CONTRACT_180, Contract.CONTRACT_190, Contract.CONTRACT_200, Contract.CONTRACT_210, Contract.CONTRACT_220, Contract.CONTRACT_230, Contract.CONTRACT_240, Contract.CONTRACT_250, Contract.CONTRACT_260, Contract.CONTRACT_270, Contract.CONTRACT_280, Contract.CONTRACT_290, Contract.CONTRACT_300, Contract.CONTRACT_310, Contract.CONTRACT_320, Contract.CONTRACT_330, Contract.CONTRACT_340, Contract.CONTRACT_350, Contract.CONTRACT_360, Contract.CONTRACT_370, Contract.CONTRACT_380, Contract.CONTRACT_390, Contract.CONTRACT_400, Contract.CONTRACT_410, Contract.CONTRACT_420, Contract.CONTRACT_430}, contract)) {
            this.binding.contractPlus.setText(getResources().getString(contract.getLabelRes()));
            this.binding.contractPlus.setSelected(true);
        }
    }

    public final Contract getContract() {
        return this.contract;
    }

    public final Function2<Contract, Multiplier, Unit> getOnValueChanged() {
        return (Function2<Contract, Multiplier, Unit>) this.onValueChanged;
    }

    public final void setOnValueChanged(Function2<? super Contract, ? super Multiplier, Unit> function2) {
        this.onValueChanged = function2;
    }

    private static final void onCreate$lambda$0(CoincheSelector this$0, Context context2, View it) {
        AMoreContractsView contractsView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context2, "$context");
        // annonces is read at click time, not at construction, so changing it later affects the
        // next dialog opened.
        if (this$0.annonces == 1) {
            contractsView = new MoreContractsWithDeclarationsView(context2);
        } else {
            contractsView = new MoreContractsWithoutDeclarationsView(context2);
        }
        // The chosen view becomes the dialog's whole content, shown with the transparent alert
        // dialog theme.
        AlertDialog dialog = new AlertDialog.Builder(context2, R.style.Theme_Score_Transparent_AlertDialogStyle).setView((View) contractsView).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(context, R.style…                .create()");
        dialog.show();
        // The selection callback is attached after show; it runs only when the dialog view reports
        // a choice.
        contractsView.setOnContractSelected(new Function1<Contract, Unit>() {
            @Override
            public Unit invoke(Contract selected) {
                // The dialog is dismissed for every report, including a null one, which leaves
                // contract, buttons and callback untouched.
                dialog.dismiss();
                if (selected != null) {
                    int labelRes = selected.getLabelRes();
                    this$0.binding.contractPlus.setText(this$0.getResources().getString(labelRes));
                    this$0.binding.contractPlus.setSelected(true);
                    // The fixed group is reset before setContract, so the field ends up holding
                    // the dialog's choice and the plus button keeps its label; the callback then
                    // receives that contract with the multiplier read from the buttons.
                    this$0.getContractButtonSet().reset();
                    this$0.setContract(selected);
                    Function2<Contract, Multiplier, Unit> onValueChanged = this$0.getOnValueChanged();
                    if (onValueChanged != null) {
                        onValueChanged.invoke(selected, this$0.getCoinche());
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Exposes the private binding to ContractResetListener, SelectionButtonListener and the lazy
     * blocks, which read buttons through it.
     */
    public static final CoincheSelectorBinding access$getBinding$p(CoincheSelector selector) {
        return selector.binding;
    }

    public CoincheSelector(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask drops the passed AttributeSet for null and bit 4 drops the style
        // attribute for 0; with mask 4 only the style is defaulted.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
