/*
 * Defines a callback that reports the position and the view of a selected item.
 */
package net.weltanex.belotescore.ui.custom;

import android.view.View;

public interface ItemSelectionListener<Item extends View> {
    void onItemSelected(int position, Item item);
}
