package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

/**
 * Dialogs of the game history list.
 */
public final class GameDialogs {
    public static final GameDialogs INSTANCE = new GameDialogs();

    private GameDialogs() {
    }

    /**
     * Asks before a game is deleted; yes runs the listener, no only closes the dialog.
     */
    public final AlertDialog createDeleteConfirmationDialog(Context context, DialogInterface.OnClickListener yesListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(yesListener, "yesListener");
        return new AlertDialog.Builder(context)
                .setTitle(R.string.delete_a_game_question)
                .setMessage(R.string.delete_a_game_explanations)
                .setPositiveButton(R.string.yes, yesListener)
                .setNegativeButton(R.string.no, null)
                .create();
    }
}
