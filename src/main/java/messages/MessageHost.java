/*
 * Routes one screen's feedback through a single progressDialog field. showLoading replaces any
 * shown progress dialog with a new one, while showMessage and showError first dismiss it and then
 * show a toast or an alert. The field keeps its reference after dismissal, and hideProgress checks
 * isShowing, so repeated hides do nothing.
 */
package messages;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import loading.LoadingIndicator;
import loading.RequestResult;

/**
 * LoadingIndicator for a screen: a progress dialog while loading, a toast for a message and an
 * alert for an error. The flags apply to the progress dialog.
 */
public final class MessageHost implements LoadingIndicator {
    private final Context context;
    private final boolean cancelable;
    private final boolean canceledOnTouchOutside;
    private Dialog progressDialog;

    public MessageHost(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * Default-argument constructor: mask bit 2 leaves cancelable false, bit 4 leaves
     * canceledOnTouchOutside false.
     */
    public MessageHost(Context context, boolean cancelable, boolean canceledOnTouchOutside, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is not read, so context is always taken as given. Example: mask 6 builds a host
        // with both flags false, whatever was passed.
        this(context, (mask & 2) != 0 ? false : cancelable, (mask & 4) != 0 ? false : canceledOnTouchOutside);
    }

    @Override
    public void showLoading(String message) {
        // Closes the previous progress dialog first so repeated showLoading calls never stack
        // dialogs; the field is then overwritten.
        hideProgress();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setView(new ProgressBar(this.context));
        // With a null message the dialog shows only the spinner.
        if (message != null) {
            builder.setMessage(message);
        }
        Dialog dialog = builder.create();
        dialog.setCancelable(this.cancelable);
        dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        this.progressDialog = dialog;
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        hideProgress();
        if (message != null) {
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String message, final Function0<Unit> onDismiss, RequestResult result) {
        hideProgress();
        // With no message no alert appears, but onDismiss still runs at once, so a caller waiting
        // on dismissal always continues.
        if (message == null) {
            if (onDismiss != null) {
                onDismiss.invoke();
            }
            return;
        }
        // OK has no listener of its own; onDismiss runs from the dismiss listener, so it fires
        // whichever way the alert closes.
        new AlertDialog.Builder(this.context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialogInterface -> {
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                })
                .show();
    }

    private void hideProgress() {
        Dialog dialog = this.progressDialog;
        // A null field means showLoading has not run yet; isShowing skips a dialog already closed,
        // for example cancelled by the user when cancelable is true.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
