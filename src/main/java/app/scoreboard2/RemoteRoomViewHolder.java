/*
 * Shows one recent remote room as a card and opens RemoteScoreBoardActivity for it on tap. bind
 * stores the id/room pair and fills in team names, variant, declaration setting and a relative
 * modification time from the room's game. The tap handler reads the stored pair and passes its key
 * as the REMOTE_ROOM_ID extra.
 */
package app.scoreboard2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.firestore.FSRoom;
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity;

import app.game.Variant;

import app.model.IdEntityPair;

import app.util2.RelativeTime;

import ui.binding.RecentRoomCellBinding;

public final class RemoteRoomViewHolder extends RecyclerView.ViewHolder {

    private final RecentRoomCellBinding binding;
    /**
     * Null until the first bind, so a tap before then is ignored.
     */
    private IdEntityPair<String, FSRoom> room;

    public RemoteRoomViewHolder(RecentRoomCellBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.historyCellContent.setOnClickListener(view -> onCardClick(this, view));
    }

    private static void onCardClick(RemoteRoomViewHolder this$0, View view) {
        IdEntityPair<String, FSRoom> roomItem = this$0.room;
        if (roomItem != null) {
            Intent gameIntent = new Intent(this$0.binding.getRoot().getContext(), RemoteScoreBoardActivity.class);
            gameIntent.putExtra("REMOTE_ROOM_ID", roomItem.getKey());
            Context it = this$0.binding.getRoot().getContext();
            if (it != null) {
                it.startActivity(gameIntent);
            }
        }
    }

    public final void bind(IdEntityPair<String, FSRoom> roomItem) {
        room = roomItem;
        // The team labels come from the game, with " - " as the separator; a room without a game
        // leaves both blank.
        binding.team1.setText(roomItem.getValue().getGame() != null ? roomItem.getValue().getGame().getTeamName(binding.getRoot().getResources(), 0, " - ") : null);
        binding.team2.setText(roomItem.getValue().getGame() != null ? roomItem.getValue().getGame().getTeamName(binding.getRoot().getResources(), 1, " - ") : null);
        // These three fields are cleared first so that a recycled card whose new room lacks a game
        // or type does not keep the previous room's texts.
        binding.gameType.setText(null);
        binding.gameDeclaration.setText(null);
        binding.startedSince.setText(null);
        if (roomItem.getValue().getGame() != null) {
            Variant type = roomItem.getValue().getGame().getJallalorGameType();
            // The type, declaration and time texts are filled only when the game and its type are
            // both present.
            if (type != null) {
                binding.gameType.setText(type.getLabelRes());
                binding.gameDeclaration.setText(roomItem.getValue().getGame() != null && roomItem.getValue().getGame().getAnnonces() == 1 ? R.string.declarations_on : R.string.no_declaration);
                // The time is shown only when the room has a modification timestamp that converts
                // to a date, and it is formatted by RelativeTime.formatTimeAgo. Otherwise the
                // field stays empty.
                binding.startedSince.setText(roomItem.getValue().getModificationTimestamp() != null && roomItem.getValue().getModificationTimestamp().toDate() != null ? RelativeTime.formatTimeAgo(roomItem.getValue().getModificationTimestamp().toDate(), binding.getRoot().getResources()) : null);
            }
        }

    }
}
