/*
 * Wraps an AlertDialog as a one-argument Kotlin function. When it is called with a Boolean, it
 * enables or disables that dialog's positive button, and each call returns Unit.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Toggles the positive button of the given dialog.
 */
final class PositiveButtonEnabler extends Lambda implements Function1 {
    final AlertDialog dialog;

    PositiveButtonEnabler(AlertDialog alertDialog) {
        super(1);
        this.dialog = alertDialog;
    }

    public final void setPositiveEnabled(boolean z) {
        // The value -1 is DialogInterface.BUTTON_POSITIVE, so only the positive button is toggled.
        this.dialog.getButton(-1).setEnabled(z);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean: any other type fails the cast, and null fails
        // when it is unboxed.
        setPositiveEnabled((Boolean) obj);
        return Unit.INSTANCE;
    }
}
