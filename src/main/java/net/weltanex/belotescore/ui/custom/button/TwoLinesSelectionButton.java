/*
 * A vertical layout with two text lines that are filled by setTexts, where a null text hides its
 * line instead of showing it empty. The layout comes from a generated binding that the constructor
 * inflates into this view and keeps for reaching both lines.
 */
package net.weltanex.belotescore.ui.custom.button;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import ui.binding.TwoLinesSelectionBinding;

import app.prefs.BooleanConverter;

public final class TwoLinesSelectionButton extends LinearLayoutCompat {
    private final TwoLinesSelectionBinding binding;

    public TwoLinesSelectionButton(@NonNull Context context) {
        this(context, null, 0);
    }

    public TwoLinesSelectionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLinesSelectionButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = TwoLinesSelectionBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
    }

    /**
     * Each line is handled on its own. A null gives the line the result of
     * BooleanConverter.fromHtml of an empty string and sets it GONE, so it takes no space; any
     * other value is shown and made VISIBLE. For example, (title, null) leaves only the first line
     * visible.
     */
    public void setTexts(@Nullable Spanned line1Text, @Nullable Spanned line2Text) {
        binding.line1.setText(line1Text == null ? BooleanConverter.fromHtml("") : line1Text);
        binding.line1.setVisibility(line1Text == null ? GONE : VISIBLE);
        binding.line2.setText(line2Text == null ? BooleanConverter.fromHtml("") : line2Text);
        binding.line2.setVisibility(line2Text == null ? GONE : VISIBLE);
        binding.line2.requestLayout();
    }
}
