/*
 * Single-choice picker for a jallalor count over six buttons, built on a StyledButtonGroup. A
 * selection made through the group stores its position as the count, then fires
 * onSelectedCountChanged. setValue sets both the group's selection and the count from outside.
 * updateEnabledButtons limits which positions can be chosen, based on a round's score pair.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.jallalor.round.RoundScore;
import app.selection.ButtonState;
import app.selection.StyledButtonGroup;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.weltanex.belotescore.ui.custom.button.SelectionButton;

import ui.binding.JallalorBinding;

/**
 * Jallalor count picker. Buttons jallalor0 to jallalor4 and goldenJallalor occupy positions 0 to 5.
 */
public final class JallalorLayout extends FrameLayout {
    public JallalorLayout(Context context) {
        this(context, null);
    }

    public JallalorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JallalorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // binding must be assigned before the group is built, because the lazy list behind
        // getButtonSet reads the binding's buttons.
        JallalorBinding inflate = JallalorBinding.inflate(LayoutInflater.from(context), this);
        this.binding = inflate;

        // Each button becomes a ButtonState in list order, so a button's position in the group
        // equals its index in getButtonSet.
        selectionGroup = new StyledButtonGroup<SelectionButton>(CollectionsKt.toMutableList(CollectionsKt.map(getButtonSet(), new Function1<SelectionButton, ButtonState<SelectionButton>>() {
        @Override
        public ButtonState<SelectionButton> invoke(SelectionButton it) {
            return new ButtonState<SelectionButton>(it, null, 2, null);
        }
        })), null, false, 1, CollectionsKt.listOf(new ItemSelectionListener<SelectionButton>() {
            @Override
            public void onItemSelected(int position, SelectionButton item) {
                // The count is stored before the callback runs, so the callback can read the new
                // value through getCount.
                JallalorLayout.this.setCount(position);
                Function0<Unit> function0 = JallalorLayout.this.getOnSelectedCountChanged();
                if (function0 != null) {
                    function0.invoke();
                }
            }
        }), null, true, null, 162, null);
    }

    /**
     * This field initializer runs after super() but before the constructor body, so the lazy
     * wrapper already exists when the constructor asks for the buttons. The list itself is built
     * on that first call.
     */
    private final Lazy buttonSetLazy = LazyKt.lazy(new Function0<ArrayList<SelectionButton>>() {
        @Override
        public ArrayList<SelectionButton> invoke() {
            return CollectionsKt.arrayListOf(new SelectionButton[]{binding.jallalor0, binding.jallalor1, binding.jallalor2,binding.jallalor3,binding.jallalor4,binding.goldenJallalor});
        }
    });
    private final JallalorBinding binding;
    /**
     * Position of the selected button, from 0 to 5; it starts at 0.
     */
    private int count;
    private Function0<Unit> onSelectedCountChanged;

    private final StyledButtonGroup<SelectionButton> selectionGroup;

    private ArrayList<SelectionButton> getButtonSet() {
        return (ArrayList)buttonSetLazy.getValue();
    }
    public final int getCount() {
        return count;
    }

    public final Function0<Unit> getOnSelectedCountChanged() {
        return onSelectedCountChanged;
    }

    public final void setCount(int opt) {
        this.count = opt;
    }

    public final void setOnSelectedCountChanged(Function0<Unit> opt) {
        this.onSelectedCountChanged = opt;
    }

    /**
     * Moves the group's selection as well as the count, whereas setCount alone changes only the
     * stored value.
     */
    public final void setValue(int selectedCount) {
        selectionGroup.setOption(selectedCount, 1);
        setCount(selectedCount);
    }

    /**
     * Enables positions 0 to maxEnabled based on the pair value chosen by index: index 0 reads
     * d(), any other index reads c(). Values 1, 2 and 3 give 3, 2 and 1; values 4 and 5 give 0,
     * leaving only position 0; any other value enables all six. For example, a value of 2 enables
     * jallalor0 to jallalor2.
     */
    public final void updateEnabledButtons(int index, RoundScore roundManager) {
        int maxEnabled = 5;
        Pair<Integer, Integer> pair = roundManager.getScorePair();
        // Index 0 reads the pair's second element, and any other index reads its first.
        int value = ((Number) (index == 0 ? pair.getSecond() : pair.getFirst())).intValue();
        if (value != 1) {
            if (value != 2) {
                if (value != 3) {
                    if (value == 4 || value == 5) {
                        maxEnabled = 0;
                    }
                } else {
                    maxEnabled = 1;
                }
            } else {
                maxEnabled = 2;
            }
        } else {
            maxEnabled = 3;
        }

        // Buttons at positions up to maxEnabled are enabled and the rest disabled; with maxEnabled
        // 1, only jallalor0 and jallalor1 stay usable. The selection and count are left unchanged,
        // even when the selected button ends up disabled.
        int buttonIndex = 0;
        for (final SelectionButton sb : JallalorLayout.this.getButtonSet()) {
            sb.setEnabled(buttonIndex++ <= maxEnabled);
        }
    }
}
