/*
 * An edit text whose starting text is wiped the first time it gains focus, and whose sticky hint
 * hides while it is focused and comes back when focus leaves an empty field. Each constructor
 * installs the same focus listener. The two that take attributes then read the sticky hint from
 * styled attributes and store it through setStickyHint. The clearTextOnFocus flag, shared by the
 * listener, makes the clearing happen once per view.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.injection2.AttrIds;

public final class StickyHintEditText extends AppCompatEditText {
    // The initial text is cleared only the first time the field gains focus.
    private boolean clearTextOnFocus = true;
    /**
     * Hint restored on focus loss; it may be null, in which case no hint shows.
     */
    private @Nullable String stickyHint;

    public StickyHintEditText(@NonNull Context context) {
        super(context);
        // Gaining focus removes the hint so it never overlaps typing; the first focus also erases
        // whatever text the field started with.
        setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (clearTextOnFocus) {
                    setText(null);
                    clearTextOnFocus = false;
                }
                setHint(null);
            } else if (String.valueOf(getText()).length() == 0) {
                setHint(stickyHint);
            }
        });
    }

    public StickyHintEditText(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (clearTextOnFocus) {
                    setText(null);
                    clearTextOnFocus = false;
                }
                setHint(null);
            } else if (String.valueOf(getText()).length() == 0) {
                setHint(stickyHint);
            }
        });
        applyStyleAttributes(attrs, 0);
    }

    public StickyHintEditText(@NonNull Context context, @NonNull AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (clearTextOnFocus) {
                    setText(null);
                    clearTextOnFocus = false;
                }
                setHint(null);
            } else if (String.valueOf(getText()).length() == 0) {
                setHint(stickyHint);
            }
        });
        applyStyleAttributes(attrs, 0);
    }

    private void applyStyleAttributes(@NonNull AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, AttrIds.stateAttrsAlt, defStyle, 0);
        // The first attribute of the AttrIds.stateAttrsAlt set becomes the sticky hint; getString
        // yields null when the layout does not set it.
        setStickyHint(typedArray.getString(0));
        setHint(stickyHint);
        // A TypedArray must be recycled after reading so the platform can reuse it.
        typedArray.recycle();
    }

    public @Nullable String getStickyHint() {
        return stickyHint;
    }

    /**
     * Also replaces the visible hint at once, even if the field currently has focus.
     */
    public void setStickyHint(@Nullable String stickyHint) {
        this.stickyHint = stickyHint;
        setHint(stickyHint);
    }
}
