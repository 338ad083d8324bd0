package app.menu;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.activity.AbstractScoreBoardActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity;

import app.collections.i_2;

public final class RemoteGameDialogs {
    /**
     * Asks whether to join the newly started remote game. Only the yes answer leaves the current
     * board.
     */
    public static final void showNewGameDialog(
            AbstractScoreBoardActivity<?> onRemoteReplayGame,
            String remoteRoomId
    ) {
        i_2.e(onRemoteReplayGame, "<this>");
        i_2.e(remoteRoomId, "remoteRoomId");

        AlertDialog.Builder alertBuilder =
                new  AlertDialog.Builder(onRemoteReplayGame);

        alertBuilder.g(R.string.a_new_game_just_started)
                .n(R.string.yes, (dialog, which) ->
                        startRemoteScoreBoard(onRemoteReplayGame, remoteRoomId, dialog, which)).j(R.string.no,
                        RemoteGameDialogs::onNoClicked);

        alertBuilder.a().show();
    }

    private static final void startRemoteScoreBoard(
            AbstractScoreBoardActivity $this_onRemoteReplayGame,
            String $remoteRoomId, DialogInterface dialog, int which) {
        i_2.e($this_onRemoteReplayGame, "$this_onRemoteReplayGame");
        i_2.e($remoteRoomId, "$remoteRoomId");
        // The room id travels under the "REMOTE_ROOM_ID" extra, so the receiving activity must
        // read that same key.
        Intent intent = new Intent($this_onRemoteReplayGame, RemoteScoreBoardActivity.class);
        intent.putExtra("REMOTE_ROOM_ID", $remoteRoomId);
        // The new board is started before the current one is finished.
        $this_onRemoteReplayGame.startActivity(intent);
        $this_onRemoteReplayGame.finishWithConfirmation();
    }

    /**
     * Choosing no changes nothing and keeps the current board open.
     */
    private static final void onNoClicked(DialogInterface dialog, int which) { }
}
