package net.weltanex.belotescore.ui.activity.scoreboard;

import androidx.appcompat.app.AlertDialog;

import app.lazy.w_2;

import ub.l_2;

import app.collections.j_2;

/**
 * Toggles the positive button of the given dialog.
 */
final class PositiveButtonEnabler extends j_2 implements l_2 {
    final AlertDialog dialog;

    PositiveButtonEnabler(AlertDialog alertDialog) {
        super(1);
        this.dialog = alertDialog;
    }

    public final void setPositiveEnabled(boolean z) {
        // -1 is DialogInterface.BUTTON_POSITIVE.
        this.dialog.getButton(-1).setEnabled(z);
    }

    @Override
    public Object g(Object obj) {
        // A null argument would throw when unboxed. Only Boolean values are expected.
        setPositiveEnabled((Boolean) obj);
        return w_2.a;
    }
}
