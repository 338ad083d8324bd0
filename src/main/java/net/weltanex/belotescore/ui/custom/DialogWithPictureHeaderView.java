/*
 * Builds a rounded dialog body with a picture header by inflating its layout into a vertical
 * LinearLayoutCompat whose children are centred (gravity 17 is Gravity.CENTER, orientation 1 is
 * vertical). Callers can realign the row of buttons afterwards through setButtonsLayout.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

import ui.binding.CustomDialogWithPictureHeaderBinding;

public final class DialogWithPictureHeaderView extends LinearLayoutCompat {
    private final CustomDialogWithPictureHeaderBinding binding;

    public DialogWithPictureHeaderView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 replaces attributeSet with null and bit 4 replaces the style with 0, so the
        // two shorter constructors pass 6 and 4.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public DialogWithPictureHeaderView(Context context) {
        this(context, null, 0, 6, null);
    }

    public DialogWithPictureHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public DialogWithPictureHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomDialogWithPictureHeaderBinding inflate = CustomDialogWithPictureHeaderBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflate;
        setGravity(17);
        setOrientation(1);
        setBackgroundResource(R.drawable.bg_rounded_alert_dialog);
    }

    /**
     * Only the gravity of the inflated buttons container changes; the outer view stays centred.
     */
    public final void setButtonsLayout(int gravity) {
        this.binding.buttons.setGravity(gravity);
    }
}
