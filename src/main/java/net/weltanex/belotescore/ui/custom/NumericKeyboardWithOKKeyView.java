/*
 * Concrete numeric keyboard that inflates a layout with ten digit keys, a delete key and an OK key
 * into itself. It hands the digit and delete keys to the base class through lazily built getters.
 * OK clears focus from the activity's focused AppCompatEditText, which fires the focus listener
 * the base class registered on that field. The construction context is cast to AppCompatActivity
 * directly, so creating the view with any other context throws.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ui.binding.NumericKeyboardWithOkBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

public final class NumericKeyboardWithOKKeyView extends NumericKeyboardView {
    /**
     * view will inflate the custom keyboard input method
     */

    private final AppCompatActivity activity;
    /**
     * Assigned in the constructor before bindNumericKeys runs; the lazy key getters dereference
     * it, so that order must hold.
     */
    private final NumericKeyboardWithOkBinding binding;

    public NumericKeyboardWithOKKeyView(Context context) {
        this(context, null);
    }

    public NumericKeyboardWithOKKeyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumericKeyboardWithOKKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Cast eagerly here, unlike the base class, which looks the activity up lazily.
        this.activity = (AppCompatActivity) context;
        NumericKeyboardWithOkBinding inflate = NumericKeyboardWithOkBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflate;

        setBackgroundColor(ContextCompat.getColor(context, R.color.colorSecondary));
        // The margin is applied to left and right only; top and bottom padding stay 0.
        int m = getResources().getDimensionPixelSize(R.dimen.contextual_very_very_very_small_margin);
        setPadding(m, 0, m, 0);

        binding.keyOk.setOnClickListener(this::onOkClicked);

        // Must come after binding is assigned, because bindNumericKeys forces the lazy key arrays,
        // which read binding.
        bindNumericKeys();
    }

    public NumericKeyboardWithOKKeyView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Clearing focus sends the field down its focus-lost path, which hides this keyboard only if
     * the field was registered with bHideOnFocusLost; with no focused AppCompatEditText nothing
     * happens.
     */
    private void onOkClicked(View view) {
        AppCompatEditText editText = null;
        editText = activity != null ?
                (activity.getWindow() != null ?
                        (activity.getWindow().getCurrentFocus() instanceof AppCompatEditText ?
                                (AppCompatEditText) activity.getWindow().getCurrentFocus() : null) :
                        null) :
                null;
        boolean hasEditText = false;
        if (editText != null) {
            hasEditText = true;
        }
        if (hasEditText) {
            if (editText != null) {
                editText.clearFocus();
            }
        }
    }

    /**
     * Index matches digit, so position 0 holds key0 and position 9 holds key9; the array is built
     * once, on first access.
     */
    private Lazy numericKeysLazy = LazyKt.lazy(new Function0<AppCompatTextView[]>() {
        @Override
        public final AppCompatTextView[] invoke() {
            return new AppCompatTextView[]{
                    binding.key0,
                    binding.key1,
                    binding.key2,
                    binding.key3,
                    binding.key4,
                    binding.key5,
                    binding.key6,
                    binding.key7,
                    binding.key8,
                    binding.key9
            };
        }
    });

    private Lazy deleteKeyLazy = LazyKt.lazy(new Function0<AppCompatImageView>() {
        @Override
        public final AppCompatImageView invoke() {
            return NumericKeyboardWithOKKeyView.this.binding.keyDel;
        }
    });

    @Override
    protected AppCompatTextView[] getNumericKeys() {
        return (AppCompatTextView[]) numericKeysLazy.getValue();
    }

    @Override
    protected AppCompatImageView getDeleteKey() {
        return (AppCompatImageView) deleteKeyLazy.getValue();
    }
}
