/*
 * Pairs a view with an optional list of choices and renumbers those choices so that each option's
 * index equals its list position, which lets the group cycle through them with modulo arithmetic.
 */
package app.selection;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ButtonState<Item extends View> {
    private final Item button;

    private final List<ButtonOption> options;

    public final Item getButton() {
        return this.button;
    }

    public final List<ButtonOption> getOptions() {
        return this.options;
    }

    public ButtonState(Item button, List<ButtonOption> options) {

        this.button = button;
        List mutableSortedOptions;

        // Options are sorted by index, then renumbered from 0
        assignIndices:
        {
            if (options != null) {
                // sortedWith returns a new list but holds the caller's ButtonOption objects, so
                // setIndex below changes them in place; indices 5, 2, 9 sort to 2, 5, 9 and become
                // 0, 1, 2.
                mutableSortedOptions = CollectionsKt.sortedWith(options, new IndexComparator<>());
                if (mutableSortedOptions != null) {
                    int index = 0;

                    for (Iterator<ButtonOption> iterator = mutableSortedOptions.iterator(); iterator.hasNext(); ++index) {
                        ButtonOption option = iterator.next();
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        option.setIndex(index);
                    }
                    break assignIndices;
                }
            }
            // A null options list stays null, which makes the button a plain toggle in the group.
            mutableSortedOptions = null;
        }
        this.options = mutableSortedOptions;
    }

    // Arguments whose bit is set in mask take their default value
    public ButtonState(View button, List options, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is checked, so the button argument is always passed through.
        this((Item) button, (mask & 2) != 0 ? null : options);
    }
}
