/*
 * Holds one choice for a selection button: its main and secondary styled text, its position among
 * the button's options, and whether picking it selects the button.
 */
package app.selection;

import android.text.Spanned;

public final class ButtonOption {

    private Spanned text;

    private Spanned subText;
    private int index;

    private boolean selected;

    public ButtonOption(Spanned text, Spanned subText, int index, boolean selected) {
        this.text = text;
        this.subText = subText;
        this.index = index;
        this.selected = selected;
    }

    public final Spanned getText() {
        return this.text;
    }

    public final Spanned getSubText() {
        return this.subText;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Only the index can change after construction; ButtonState renumbers its options through this
     * setter.
     */
    public final void setIndex(int index) {
        this.index = index;
    }
}
