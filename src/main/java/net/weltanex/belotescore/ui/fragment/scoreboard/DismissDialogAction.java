/*
 * Closes an AlertDialog when invoked as a no-argument function; the score board fragment passes it
 * to GameSummary.setOnClose, so closing the summary dismisses its dialog.
 */
package net.weltanex.belotescore.ui.fragment.scoreboard;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissDialogAction extends Lambda implements Function0 {
    final AlertDialog dialog;

    DismissDialogAction(AlertDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {

        this.dismissDialog();
        return Unit.INSTANCE;
    }

    public final void dismissDialog() {
        this.dialog.dismiss();
    }
}
