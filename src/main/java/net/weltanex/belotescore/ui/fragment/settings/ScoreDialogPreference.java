package net.weltanex.belotescore.ui.fragment.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.DialogPreference;

/**
 * Preference entry that opens one of the settings dialogs. It stores nothing itself: the key only
 * tells AbstractScorePreferenceFragment which dialog to show, and the dialog's view saves the
 * values when OK is pressed.
 */
public final class ScoreDialogPreference extends DialogPreference {

    public ScoreDialogPreference(@NonNull Context context) {
        super(context);
    }

    public ScoreDialogPreference(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreDialogPreference(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
