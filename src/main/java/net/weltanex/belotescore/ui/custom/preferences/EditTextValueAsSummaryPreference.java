/*
 * Makes an EditTextPreference show its current text as its summary, so the settings list displays
 * the entered value rather than a fixed summary string.
 */
package net.weltanex.belotescore.ui.custom.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.preference.EditTextPreference;

/**
 * Edit text preference whose summary shows its current text value.
 */
public final class EditTextValueAsSummaryPreference extends EditTextPreference {

    public EditTextValueAsSummaryPreference(@NonNull Context context) {
        super(context);
    }

    public EditTextValueAsSummaryPreference(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextValueAsSummaryPreference(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Answers every summary request with the stored text, so the displayed summary matches
     * whatever value was last saved.
     */
    @Override
    public CharSequence getSummary() {
        return super.getText();
    }
}
