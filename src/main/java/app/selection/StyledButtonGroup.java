/*
 * Builds a SelectionButtonGroup and then gives each button a background drawable chosen by the
 * SelectionStyle. NORMAL and BIG put one drawable on every button, while the two joined styles
 * give the first and last buttons end pieces and the rest a centre piece; a null style leaves
 * backgrounds untouched. The second constructor fills in defaults for arguments flagged in a bit
 * mask.
 */
package app.selection;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.ItemSelectionListener;
import net.weltanex.belotescore.ui.custom.button.SelectionStyle;

public final class StyledButtonGroup<Item extends View> extends SelectionButtonGroup<Item> {

    private SelectionStyle style;

    public StyledButtonGroup(List<? extends ButtonState<? extends Item>> selectionButtons, List<Integer> selectedIndices, boolean multiSelect, int maxSelected, List<? extends ItemSelectionListener<Item>> listeners, Function1<? super Integer, Unit> onSelectedCountChanged, boolean keepOneSelected, SelectionStyle style) {

        // The parent sets selection state and click handlers first; this constructor only changes
        // backgrounds afterwards.
        super(selectionButtons, selectedIndices, multiSelect, maxSelected, listeners, onSelectedCountChanged, keepOneSelected);
        this.style = style;

        if (this.style != null) {
            switch (this.style) {
                case NORMAL:
                    // Iterates the caller's list, which holds the same ButtonState objects as the
                    // parent's copy.
                    for (ButtonState selectionButton : selectionButtons) {
                        selectionButton.getButton().setBackgroundResource(R.drawable.button_selection);
                    }
                    break;
                case BIG:
                    for (ButtonState buttonState : selectionButtons) {
                        buttonState.getButton().setBackgroundResource(R.drawable.button_selection_big);
                    }
                    break;
                case JOINED_HORIZONTAL:

                    var index = 0;

                    for (ButtonState selectionButton : selectionButtons) {
                        var nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        // The first check wins, so a single button gets the left piece; five
                        // buttons get left, three centre pieces, then right.
                        if (index == 0) {
                            selectionButton.getButton().setBackgroundResource(R.drawable.button_selection_left);
                        } else if (index == selectionButtons.size() - 1) {
                            selectionButton.getButton().setBackgroundResource(R.drawable.button_selection_right);
                        } else {
                            selectionButton.getButton().setBackgroundResource(R.drawable.button_selection_center);
                        }
                        index = nextIndex;
                    }

                    break;
                case JOINED_VERTICAL:
                    var index2 = 0;

                    for (ButtonState selectionButton2 : selectionButtons) {
                        var nextIndex = index2 + 1;
                        if (index2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // Same layout as the horizontal case with top and bottom end pieces; two
                        // buttons get top, then bottom.
                        if (index2 == 0) {
                            selectionButton2.getButton().setBackgroundResource(R.drawable.button_selection_top);
                        } else if (index2 == selectionButtons.size() - 1) {
                            selectionButton2.getButton().setBackgroundResource(R.drawable.button_selection_bottom);
                        } else {
                            selectionButton2.getButton().setBackgroundResource(R.drawable.button_selection_center);
                        }
                        index2 = nextIndex;
                    }
            }
        }

    }

    // Arguments whose bit is set in mask take their default value
    public StyledButtonGroup(List selectionButtons, List selectedIndices, boolean multiSelect, int maxSelected, List listeners, Function1 onSelectedCountChanged, boolean keepOneSelected, SelectionStyle style, int mask, DefaultConstructorMarker marker) {
        // Bits 2 to 128 map in turn to selectedIndices, multiSelect, maxSelected, listeners,
        // onSelectedCountChanged, keepOneSelected and style, and the button list is always passed
        // through; mask 40 sets maxSelected to Integer.MAX_VALUE and the no-op count listener,
        // which with multiSelect false gives single-choice mode.
        this(selectionButtons, (mask & 2) != 0 ? null : selectedIndices, (mask & 4) != 0 ? false : multiSelect, (mask & 8) != 0 ? Integer.MAX_VALUE : maxSelected, (mask & 16) != 0 ? null : listeners, (mask & 32) != 0 ? NoOpCountListener.INSTANCE : onSelectedCountChanged, (mask & 64) != 0 ? false : keepOneSelected, (mask & 128) != 0 ? null : style);
    }
}
