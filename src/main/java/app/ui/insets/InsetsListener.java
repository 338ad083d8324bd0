package app.ui.insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Called with the updated WindowInsetsCompat insets whenever they change.
 */
public interface InsetsListener {
	void onInsetsChanged(WindowInsetsCompat insets);
}
