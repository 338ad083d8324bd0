/*
 * Manages a set of views as selection buttons, either in single-choice mode, where selecting one
 * clears the rest, or in queued mode, where a FIFO queue caps how many stay selected. The
 * constructor queues the initial indices and records each button's first option, then
 * refreshButtons marks the initial selection and installs click handlers. A click goes through
 * handleClick, which either toggles a plain button or advances it to its next option, and
 * setButtonSelected then updates views, the queue and optionsList before notifying item listeners
 * and the count callback. The views, the queue and optionsList all share the button's position as
 * their index.
 */
package app.selection;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.ui.custom.ItemSelectionListener;
import net.weltanex.belotescore.ui.custom.button.TwoLinesSelectionButton;

public abstract class SelectionButtonGroup<Item extends View> {

    /**
     * Mutable copy of the constructor's list; a button's position here is the index used by the
     * queue, optionsList and listeners.
     */
    private final List<ButtonState<? extends Item>> buttonStates;

    /**
     * Initial selection; refreshButtons marks only its first entry as selected.
     */
    private final List<Integer> selectedIndices;
    private final boolean multiSelect;
    /**
     * Capacity of selectionQueue; together with multiSelect it also decides whether the queue is
     * used at all, see hasSelectionLimit.
     */
    private int maxSelected;
    private final List<ItemSelectionListener<Item>> listeners;
    /**
     * Receives the number of selected buttons after each change; it is invoked without a null
     * check, so it must be non-null.
     */
    private final Function1<? super Integer, Unit> onSelectedCountChanged;

    /**
     * In single-choice mode, clicks on the already selected button are ignored so that one button
     * stays selected.
     */
    private boolean keepOneSelected;
    /**
     * Selected button indices, oldest first; addToSelection evicts from its head when it grows
     * past maxSelected.
     */
    private final Queue<Integer> selectionQueue;

    /**
     * Current option of each button by position, or null for a button without options or with an
     * empty list.
     */
    private final List<ButtonOption> optionsList;

    public SelectionButtonGroup(List<? extends ButtonState<? extends Item>> buttonStatesList, List<Integer> selectedIndices, boolean multiSelect, int maxSelected, List<? extends ItemSelectionListener<Item>> listeners, Function1<? super Integer, Unit> onSelectedCountChanged, boolean keepOneSelected) {

        this.selectedIndices = selectedIndices;
        this.multiSelect = multiSelect;
        this.maxSelected = maxSelected;
        this.listeners = (List<ItemSelectionListener<Item>>) listeners;
        this.onSelectedCountChanged = onSelectedCountChanged;
        this.keepOneSelected = keepOneSelected;
        this.selectionQueue = new LinkedList<>();
        // Must be assigned before the loop below, because addToSelection reads buttonStates when
        // it evicts an index.
        this.buttonStates = CollectionsKt.toMutableList(buttonStatesList);

        if (selectedIndices != null) {
            Iterator<Integer> iterator = selectedIndices.iterator();
            while (iterator.hasNext()) {
                int selectedIndex = iterator.next();
                // Every initial index is queued, even in single-choice mode; with maxSelected 1
                // and indices [0, 2], index 0 is evicted and button 0 deselected, leaving [2].
                addToSelection(selectedIndex);
            }
        }

        // The size is a capacity hint only; the list gets one entry per button, nulls included, so
        // its positions match buttonStates.
        ArrayList<ButtonOption> innerButtonList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buttonStatesList, 10));

        // The first option of every button is its current option
        for (Iterator<? extends ButtonState<? extends Item>> buttonIterator = buttonStatesList.iterator(); buttonIterator.hasNext(); ) {
            ButtonState<? extends Item> buttonState = buttonIterator.next();
            List<ButtonOption> options = buttonState.getOptions();
            ButtonOption buttonOption;
            if (options != null) {
                buttonOption = CollectionsKt.getOrNull(options, 0);
            } else {
                buttonOption = null;
            }
            innerButtonList.add(buttonOption);
        }

        this.optionsList = CollectionsKt.toMutableList(innerButtonList);

        // Runs last so click handlers are installed only once the queue and optionsList exist.
        this.refreshButtons();
    }

    /**
     * Marks only the button at the first selected index as selected, clears the others, and binds
     * a click handler to each button's position; for selectedIndices [2, 0] only button 2 ends up
     * selected here.
     */
    private void refreshButtons() {

        var index = 0;

        for (ButtonState<? extends Item> buttonState : buttonStates) {
            var nextIndex = index + 1;

            // Guards against the position counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ButtonState<? extends Item> selectionButtonState = buttonState;
            int selectedIndex;
            if (selectedIndices != null) {
                Integer first = CollectionsKt.getOrNull(selectedIndices, 0);
                if (first != null) {
                    selectedIndex = first;
                } else {
                    selectedIndex = -1;
                }
            } else {
                selectedIndex = -1;
            }

            boolean isSelectedIndex = index == selectedIndex;
            buttonState.getButton().setSelected(isSelectedIndex);
            boolean hasSelectLimit = this.hasSelectionLimit(this.multiSelect);
            // In queued mode the selected button is queued; addToSelection ignores it if the
            // constructor already queued it.
            if (hasSelectLimit && isSelectedIndex) {
                this.addToSelection(index);
            }

            final int buttonIndex = index;
            // setOnClickListener replaces any earlier handler, so calling this again from reset
            // does not stack handlers.
            buttonState.getButton().setOnClickListener((view) -> {
                handleClick(this, selectionButtonState, buttonIndex, view);
            });

            index = nextIndex;
        }
    }

    /**
     * Plain buttons toggle, while buttons with options step to their next option and take that
     * option's selected flag.
     */
    private static <Item extends View> void handleClick(SelectionButtonGroup<Item> group, ButtonState<? extends Item> selectionButtonState, int index, View view) {
        boolean hasSelectLimit = group.hasSelectionLimit(group.multiSelect);


        if (selectionButtonState.getOptions() == null) {
            // Single-choice mode with keepOneSelected: clicking the selected button is ignored so
            // it cannot be cleared.
            if (!hasSelectLimit && group.keepOneSelected && selectionButtonState.getButton().isSelected()) {
                return;
            }

            group.setButtonSelected(selectionButtonState, index, hasSelectLimit, !selectionButtonState.getButton().isSelected());
        } else {
            List<ButtonOption> currentOptions = group.optionsList;
            ButtonOption newButtonOption = null;
            if (currentOptions != null) {
                // An empty options list leaves a null entry in optionsList, so the modulo below
                // never runs with zero options.
                ButtonOption buttonOption = CollectionsKt.getOrNull(currentOptions, index);
                if (buttonOption != null) {
                    ButtonState<? extends Item> clickedState = CollectionsKt.getOrNull(group.buttonStates, index);
                    if (clickedState != null) {
                        List<ButtonOption> options = clickedState.getOptions();
                        if (options != null) {
                            // Cycle to the option after the current one
                            int currentIndex = buttonOption.getIndex();
                            int optionCount = options.size();
                            // Indices run from 0 to count minus 1 after ButtonState renumbers
                            // them, so with 3 options index 2 wraps to (2 + 1) % 3 = 0.
                            newButtonOption = CollectionsKt.getOrNull(options, (currentIndex + 1) % optionCount);
                        }
                    }
                }
            }

            // Checked after the next option is found, so in single-choice mode with
            // keepOneSelected a selected button does not cycle either.
            if (!hasSelectLimit && group.keepOneSelected && selectionButtonState.getButton().isSelected())
                return;
            if (newButtonOption != null) {
                // Listeners and the count callback run inside setButtonSelected, before this
                // button's text and optionsList entry change below.
                group.setButtonSelected(selectionButtonState, index, hasSelectLimit, newButtonOption.isSelected());
                if (selectionButtonState.getButton() instanceof AppCompatTextView) {
                    ((AppCompatTextView) selectionButtonState.getButton()).setText(newButtonOption.getText());
                } else if (selectionButtonState.getButton() instanceof TwoLinesSelectionButton) {
                    ((TwoLinesSelectionButton) selectionButtonState.getButton()).setTexts(newButtonOption.getText(), newButtonOption.getSubText());
                }

                var groupOptions = group.getOptionsList();
                if (groupOptions != null) {
                    // Stored so that the next click continues from this option.
                    groupOptions.set(index, newButtonOption);
                }
            }

        }
    }

    /**
     * True when multiSelect is set or maxSelected lies from 2 to Integer.MAX_VALUE minus 1;
     * maxSelected 3 gives queued mode even without multiSelect, while 1, 0 or Integer.MAX_VALUE
     * gives single-choice mode.
     */
    private boolean hasSelectionLimit(boolean multiSelect) {
        return multiSelect || (this.maxSelected < Integer.MAX_VALUE && this.maxSelected > 1);
    }

    private void removeFromQueue(int index) {
        // Queue has no positional remove, so the int is boxed and Collection.remove(Object) drops
        // the queued value equal to index; an index that is not queued changes nothing.
        this.selectionQueue.remove(index);
    }

    /**
     * Applies a new selected state to one button, keeps the queue or the single-choice rule in
     * step, then notifies listeners and the count callback.
     */
    private void setButtonSelected(final ButtonState<? extends Item> selectionButtonState, final int index, final boolean hasSelectLimit, final boolean selected) {
        selectionButtonState.getButton().setSelected(selected);
        if (hasSelectLimit) {
            if (selected) {
                // May evict and deselect the oldest queued button if this pushes the queue past
                // maxSelected.
                this.addToSelection(index);
            }

            if (!selected) {
                this.removeFromQueue(index);
            }
        }

        // Single selection: every other button is deselected and reset to its first option
        if (!hasSelectLimit && selected) {
            var stateIterator = this.buttonStates.iterator();

            var index2 = 0;
            while (stateIterator.hasNext()) {
                Object item = stateIterator.next();
                ButtonState buttonState = (ButtonState) item;
                var nextIndex = index2 + 1;
                if (index2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                // ButtonState does not override equals, so this compares references.
                if (!Intrinsics.areEqual(buttonState, selectionButtonState)) {
                    buttonState.getButton().setSelected(false);
                    List<ButtonOption> options = buttonState.getOptions();
                    if (options != null) {
                        ButtonOption buttonOption = CollectionsKt.getOrNull(options, 0);

                        if (buttonOption != null) {
                            if (buttonState.getButton() instanceof AppCompatTextView) {
                                ((AppCompatTextView) buttonState.getButton()).setText(buttonOption.getText());
                            } else if (buttonState.getButton() instanceof TwoLinesSelectionButton) {
                                ((TwoLinesSelectionButton) buttonState.getButton()).setTexts(buttonOption.getText(), buttonOption.getSubText());
                            }

                            var groupOptions = this.getOptionsList();
                            if (groupOptions != null) {
                                // index2 tracks the position of buttonState, so the reset option
                                // lands in the matching optionsList slot.
                                groupOptions.set(index2, buttonOption);
                            }
                        }
                    }
                }
                index2 = nextIndex;
            }
        }

        List<ItemSelectionListener<Item>> selectionListeners = this.listeners;
        if (selectionListeners != null) {
            Iterator listenerIterator = ((Iterable) selectionListeners).iterator();
            while (listenerIterator.hasNext()) {
                Object item = listenerIterator.next();
                ItemSelectionListener<Item> listener = (ItemSelectionListener) item;
                // Listeners are also called for deselections; they get the position and view, not
                // the new state.
                listener.onItemSelected(index, selectionButtonState.getButton());
            }
        }

        Function1<? super Integer, Unit> countListener = this.onSelectedCountChanged;
        Iterable<ButtonState<? extends Item>> states = this.buttonStates;
        Collection selectedStates = new ArrayList();
        Iterator stateIterator = states.iterator();

        while (stateIterator.hasNext()) {
            Object element = stateIterator.next();
            ButtonState state = (ButtonState) element;
            // Counts from the views rather than the queue, so single-choice selections count too;
            // selecting 0, 1, then 2 with maxSelected 2 evicts button 0, giving a count of 2.
            if (state.getButton().isSelected()) {
                selectedStates.add(element);
            }
        }

        countListener.invoke(selectedStates.size());
    }

    /**
     * Queues an index in FIFO order. An already queued index keeps its place and is not queued
     * again.
     */
    public final void addToSelection(int index) {
        if (this.selectionQueue.contains(index)) {
            return;
        }
        this.selectionQueue.offer(index);
        // Over the limit: the oldest selection is dropped
        if (this.selectionQueue.size() > this.maxSelected) {
            // With maxSelected 2 and queue [0, 1], offering 2 gives [0, 1, 2]; 0 is polled and
            // button 0 deselected, leaving [1, 2]. With maxSelected 0 or less, the index just
            // offered is evicted at once.
            Integer oldestIndex = this.selectionQueue.poll();
            if (oldestIndex != null) {
                int oldestIdx = oldestIndex;
                // The evicted index must be a valid position in buttonStates, otherwise get throws
                // IndexOutOfBoundsException.
                ButtonState oldest = (ButtonState) this.buttonStates.get(oldestIdx);
                ((View) oldest.getButton()).setSelected(false);
            }
        }
    }

    public final List<ButtonOption> getOptionsList() {
        return optionsList;
    }

    public final void onChanged() {
    }

    /**
     * Afterwards at most the first initial index is queued; button texts and optionsList keep
     * their current options.
     */
    public final void reset() {
        this.selectionQueue.clear();
        this.refreshButtons();
    }

    /**
     * Shows the option at position optionIndex on the button at buttonIndex; out-of-range
     * positions do nothing, and the queue, listeners and count callback are not touched.
     */
    public final void setOption(int buttonIndex, int optionIndex) {

        var state = CollectionsKt.getOrNull(buttonStates, buttonIndex);
        if (state != null) {
            List<ButtonOption> options = state.getOptions();
            if (options != null) {
                var option = CollectionsKt.getOrNull(options, optionIndex);
                if (option != null) {
                    if (state.getButton() instanceof AppCompatTextView) {
                        ((AppCompatTextView) state.getButton()).setText(option.getText());
                        ((AppCompatTextView) state.getButton()).setSelected(option.isSelected());
                    } else if (state.getButton() instanceof TwoLinesSelectionButton) {
                        ((TwoLinesSelectionButton) state.getButton()).setTexts(option.getText(), option.getSubText());
                        ((TwoLinesSelectionButton) state.getButton()).setSelected(option.isSelected());
                    }

                    // Updated even when the view is neither text type, in which case the view
                    // itself is left unchanged.
                    var groupOptions = this.getOptionsList();
                    if (groupOptions != null) {
                        groupOptions.set(buttonIndex, option);
                    }
                }
            } else {
                // Plain buttons treat optionIndex as a flag: 0 or less deselects, any positive
                // value selects.
                state.getButton().setSelected(optionIndex > 0);
            }
        }
    }
}
