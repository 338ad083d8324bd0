/*
 * A centered text view without font padding that asks to fill its parent in both directions.
 */
package net.weltanex.belotescore.ui.custom.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class SelectionButton extends AppCompatTextView {
    /**
     * The three constructors do not chain to one another, so each repeats the same three setup
     * calls; a change to the setup must be made in all of them.
     */
    public SelectionButton(@NonNull Context context) {
        super(context);

        // With no extra font padding above and below, Gravity.CENTER places the text by its line
        // bounds alone.
        setIncludeFontPadding(false);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SelectionButton(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);

        setIncludeFontPadding(false);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SelectionButton(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setIncludeFontPadding(false);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
