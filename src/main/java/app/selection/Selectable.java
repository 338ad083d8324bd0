/*
 * Contract for items that expose a suit and a changeable selection flag.
 */
package app.selection;

import app.game.Suit;

public interface Selectable {

    Suit getSuit();

    boolean isSelected();

    void setSelected(boolean selected);

}
