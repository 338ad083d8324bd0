/*
 * A text view measured as a square whose side is the larger of its measured width and height.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class MaxSquareTextView extends AppCompatTextView {
    @SuppressWarnings("unused")
    public MaxSquareTextView(Context context) {
        this(context, null, 0);
    }

    @SuppressWarnings("unused")
    public MaxSquareTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public MaxSquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures normally first, then sets both sides to the larger one, so a 120 by 40 text
        // measures 120 by 120, without rechecking the incoming specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int maxDimension = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(maxDimension, maxDimension);
    }
}
