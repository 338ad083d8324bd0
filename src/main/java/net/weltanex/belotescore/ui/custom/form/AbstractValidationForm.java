/*
 * Base for form layouts that hold one FormValidatorListener. Subclasses such as
 * AbstractSelectionForm and TeamSelectionForm read it through getFormValidatorListener and report
 * validity to it.
 */
package net.weltanex.belotescore.ui.custom.form;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import validation.FormValidatorListener;

public abstract class AbstractValidationForm extends LinearLayoutCompat {

    /**
     * Null until setFormValidatorListener is called, and it may be set back to null; readers in
     * AbstractSelectionForm and TeamSelectionForm check for null before reporting.
     */
    private FormValidatorListener formValidatorListener;

    public AbstractValidationForm(@NonNull Context context) {
        this(context, null);
    }

    public AbstractValidationForm(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractValidationForm(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormValidatorListener getFormValidatorListener() {
        return formValidatorListener;
    }

    public void setFormValidatorListener(FormValidatorListener formValidatorListener) {
        this.formValidatorListener = formValidatorListener;
    }
}
