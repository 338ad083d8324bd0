/*
 * Prepares an edit text for end-of-game values: configure sets the keyboard type, truncation and a
 * maximum length, empties the field on every touch, and forwards each text change to a callback as
 * an Integer or null. It must be called once after inflation; calling it again adds another text
 * watcher.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EndGameValueEditText extends AppCompatEditText {

    public EndGameValueEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: length 3 lets the field hold at most three characters, such as "162", and
     * afterChanged receives 162.
     */
    public final void configure(int length, int keyboardType, Function1<? super Integer, Unit> afterChanged) {
        Intrinsics.checkNotNullParameter(afterChanged, "afterChanged");
        setInputType(keyboardType);
        setEllipsize(TextUtils.TruncateAt.END);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                return EndGameValueEditText.configure$lambda$1(EndGameValueEditText.this, v, event);
            }
        });
        addTextChangedListener(new ValueTextWatcher(afterChanged));
    }

    /**
     * Every touch event empties the field, which through the watcher reports null; returning false
     * lets the normal touch handling still focus the field and place the cursor.
     */
    private static final boolean configure$lambda$1(EndGameValueEditText this$0, View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setText("");
        return false;
    }
}
