/*
 * Shows a yes/no dialog about a new game in a remote room and, on yes, moves the user from the
 * current score board to RemoteScoreBoardActivity for that room. showNewGameDialog builds the
 * dialog, wiring the positive button to startRemoteScoreBoard, which captures the activity and
 * room id, and the negative button to onNoClicked.
 */
package app.menu;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.activity.AbstractScoreBoardActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteGameDialogs {
    public static final void showNewGameDialog(
            AbstractScoreBoardActivity<?> onRemoteReplayGame,
            String remoteRoomId
    ) {
        Intrinsics.checkNotNullParameter(onRemoteReplayGame, "<this>");
        Intrinsics.checkNotNullParameter(remoteRoomId, "remoteRoomId");

        // The score board activity serves as the dialog's context, so the dialog belongs to that
        // activity's window.
        AlertDialog.Builder alertBuilder =
                new  AlertDialog.Builder(onRemoteReplayGame);

        alertBuilder.setMessage(R.string.a_new_game_just_started)
                .setPositiveButton(R.string.yes, (dialog, which) ->
                        startRemoteScoreBoard(onRemoteReplayGame, remoteRoomId, dialog, which)).setNegativeButton(R.string.no,
                        RemoteGameDialogs::onNoClicked);

        alertBuilder.create().show();
    }

    private static final void startRemoteScoreBoard(
            AbstractScoreBoardActivity $this_onRemoteReplayGame,
            String $remoteRoomId, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter($this_onRemoteReplayGame, "$this_onRemoteReplayGame");
        Intrinsics.checkNotNullParameter($remoteRoomId, "$remoteRoomId");
        Intent intent = new Intent($this_onRemoteReplayGame, RemoteScoreBoardActivity.class);
        // The room id travels under the key REMOTE_ROOM_ID, which the receiving activity must read
        // with the same key; the new activity is started before finishWithConfirmation is called
        // on the current one.
        intent.putExtra("REMOTE_ROOM_ID", $remoteRoomId);
        $this_onRemoteReplayGame.startActivity(intent);
        $this_onRemoteReplayGame.finishWithConfirmation();
    }

    /**
     * Does nothing; the dialog button press still dismisses the dialog, so the user stays on the
     * current board.
     */
    private static final void onNoClicked(DialogInterface dialog, int which) { }
}
