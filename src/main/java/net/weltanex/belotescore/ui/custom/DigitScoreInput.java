/*
 * Shows a score as a whole value plus an optional half point and offers a clear key that resets
 * it. The displayed value is baseValue plus 0.5 when halfStep is set, formatted by ScoreFormatter
 * into the score text. The constructor inflates the layout, asks DependencyInjector to inject this
 * view, and wires the clear key.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.score.ScoreFormatter;

import app.util2.DependencyInjector;

import ui.binding.CustomDigitScoreInputBinding;

public final class DigitScoreInput extends LinearLayoutCompat {
    /**
     * When true the shown value gains half a point: baseValue 80 with halfStep true displays 80.5
     * through getValue.
     */
    private boolean halfStep;
    public SharedPreferences sharedPreferences;

    private void updateText() {
        // Every change to baseValue or halfStep needs this call, since the text is not bound to
        // the fields.
        this.binding.score.setText(ScoreFormatter.format(getValue(), 0, 1, null));
    }

    private double getValue() {
        return this.baseValue + (this.halfStep ? 0.5d : 0.0d);
    }
    private final CustomDigitScoreInputBinding binding;

    private double baseValue;

    /**
     * Throws the uninitialized-property exception until a value has been set, so no code may read
     * the preferences before injection or setSharedPreferences has supplied them.
     */
    public final SharedPreferences getSharedPreferences() {
        SharedPreferences sharedPreferences2 = this.sharedPreferences;
        if (sharedPreferences2 != null) {
            return sharedPreferences2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        return null;
    }

    public final void setSharedPreferences(SharedPreferences sharedPreferences2) {
        Intrinsics.checkNotNullParameter(sharedPreferences2, "<set-?>");
        this.sharedPreferences = sharedPreferences2;
    }

    public DigitScoreInput(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public DigitScoreInput(Context context) {
        this(context, null, 0, 6, null);
    }

    public DigitScoreInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public DigitScoreInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomDigitScoreInputBinding inflate = CustomDigitScoreInputBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflate;
        // Injection happens after inflation and before the clear key is wired.
        DependencyInjector.INSTANCE.inject(this);
        setOrientation(1);

        this.binding.keyClr.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                DigitScoreInput.onCreate$lambda$0(DigitScoreInput.this, v);
            }
        });
    }

    /**
     * Clearing resets both parts of the value, so the display shows zero formatted, never 0.5.
     */
    private static final void onCreate$lambda$0(DigitScoreInput this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.halfStep = false;
        this$0.baseValue = 0.0d;
        this$0.updateText();
    }
}
