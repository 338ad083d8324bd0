/*
 * Shows the progress of a download as a label with either a loading indicator or a result icon.
 * setStatus is the single place that maps a DownloadState to the label, the visibility of the two
 * views and the icon's tint, and the constructor calls it with IN_PROGRESS so the view matches the
 * status field from the start.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.game.DownloadState;

import androidx.core.graphics.drawable.DrawableCompat;

import net.weltanex.belotescore.R;

import ui.binding.CustomDownloadStatusBinding;

public final class DownloadStatusView extends LinearLayoutCompat {
    private final CustomDownloadStatusBinding binding;
    /**
     * Always non-null: it starts as IN_PROGRESS and setStatus rejects null.
     */
    private DownloadState status;

    public final DownloadState getStatus() {
        return this.status;
    }

    public final void setStatus(DownloadState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.status = value;
        // The label text comes from the state itself, so each state must supply a title resource.
        this.binding.label.setText(value.getTitleRes());
        switch (value) {
            case IN_PROGRESS:
                // While in progress the icon is hidden but keeps whatever image it held before.
                this.binding.loading.setVisibility(View.VISIBLE);
                this.binding.status.setVisibility(View.GONE);
                break;
            case SUCCESS:
                this.binding.loading.setVisibility(View.GONE);
                this.binding.status.setImageResource(R.drawable.ic_success);
                this.binding.status.setVisibility(View.VISIBLE);
                break;
            case FAILURE:
                this.binding.loading.setVisibility(View.GONE);
                this.binding.status.setImageResource(R.drawable.ic_error);
                this.binding.status.setVisibility(View.VISIBLE);
                break;
        }
        // A state without a colour leaves the icon's current tint; with one, the tint applies to
        // the icon's drawable even when that icon is hidden.
        Integer num = value.getColorRes();
        if (num != null) {
            int colorRes = num.intValue();
            Drawable drawable = this.binding.status.getDrawable();
            if (drawable != null) {
                DrawableCompat.setTint(drawable, androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
            }
        }
    }

    public DownloadStatusView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public DownloadStatusView(Context context) {
        this(context, null, 0, 6, null);
    }

    public DownloadStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public DownloadStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomDownloadStatusBinding inflate = CustomDownloadStatusBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflate;
        // The field is set before setStatus so getStatus never returns null during construction.
        this.status = DownloadState.IN_PROGRESS;
        setGravity(17);
        setOrientation(1);
        setStatus(this.status);
    }
}
