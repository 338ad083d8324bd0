package net.weltanex.belotescore.ui.custom.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import validation.FormValidatorListener;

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

    /**
     * A form that comes into view reports the validity of what it holds, so that its step can be
     * completed without an edit (a loaded game's later steps are reset to uncompleted).
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        FormValidatorListener listener = getFormValidatorListener();
        if (visibility == VISIBLE && isShown() && listener != null) {
            listener.onValidityChanged(getSelectionValidity());
        }
    }
}
