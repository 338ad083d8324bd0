package app.ui.insets;

import androidx.core.view.i0_2;

/**
 * Called with the updated i0_2 insets whenever they change.
 */
public interface InsetsListener {
	void onInsetsChanged(i0_2 insets);
}
