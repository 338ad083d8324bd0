package net.weltanex.belotescore.ui.custom.form;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Form that can report whether its current selection is complete enough to accept.
 */
public abstract class AbstractSelectionForm extends AbstractValidationForm {
    public AbstractSelectionForm(@NonNull Context context) {
        this(context, null);
    }

    public AbstractSelectionForm(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractSelectionForm(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Subclasses return true only when every required entry is filled in.
     */
    public abstract boolean getSelectionValidity();
}
