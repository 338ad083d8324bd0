/*
 * Provides a one-row digit keyboard by inflating its layout into this view and handing the ten
 * digit keys and the delete key to the inherited keyboard logic through two overridden getters.
 * Both getters return lazily built values whose factories read the binding, so the constructor
 * assigns the binding before calling bindNumericKeys.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ui.binding.NumericKeyboardOneLineBinding;

/**
 The layout filled with digit keys, all on the same line.
 */
public final class NumericKeyboardOnOneLine extends NumericKeyboardView {
    /**
     * Assigned in the three-argument constructor before any key lookup.
     */
    @NonNull
    private final NumericKeyboardOneLineBinding binding;
    /**
     * Built once on the first getNumericKeys call and then cached.
     */
    @NonNull
    private final Lazy<AppCompatTextView[]> numericKeys = LazyKt.lazy(new NumericKeysFactory());
    /**
     * Cached delete key, resolved on the first getDeleteKey call.
     */
    @NonNull
    private final Lazy<AppCompatImageView> deleteKey = LazyKt.lazy(new DeleteKeyFactory());

    public NumericKeyboardOnOneLine(@NonNull Context context) {
        this(context, null);
    }

    public NumericKeyboardOnOneLine(@NonNull Context context,
                                    @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumericKeyboardOnOneLine(@NonNull Context context,
                                    @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout's views to this view as their parent.
        binding = NumericKeyboardOneLineBinding.inflate(LayoutInflater.from(context), this);
        // Orientation applies to this view's direct children, the views attached by the inflate
        // call above.
        setOrientation(LinearLayout.VERTICAL);
        // Must follow the binding assignment: if it calls the key getters, their lazy factories
        // read binding, which is null until assigned.
        bindNumericKeys();
    }

    @Override
    protected AppCompatImageView getDeleteKey() {
        return deleteKey.getValue();
    }

    @Override
    protected AppCompatTextView[] getNumericKeys() {
        // Index equals digit, so element 7 is the key for 7.
        return numericKeys.getValue();
    }

    // Lazily collects the digit keys, ordered from 0 to 9.
    private final class NumericKeysFactory extends Lambda<AppCompatTextView[]> implements Function0<AppCompatTextView[]> {

        NumericKeysFactory() {
            super(0);
        }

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
                    binding.key9,
            };
        }
    }

    /**
     * Supplies the delete key to the Lazy field; invoked once, on the first getDeleteKey call.
     */
    private final class DeleteKeyFactory extends Lambda<AppCompatImageView> implements Function0<AppCompatImageView> {

        DeleteKeyFactory() {
            super(0);
        }

        @Override
        public final AppCompatImageView invoke() {
            return binding.keyDel;
        }
    }
}
