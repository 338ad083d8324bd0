/*
 * Lists players for a single choice. Each PlayerSelectViewHolder receives this adapter as its
 * PositionSelector along with its row position, so a cell can read and change selectedPosition.
 * getSelectedPlayer maps that position back to a player, and replacePlayers swaps the list and
 * resets the choice together.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.scoreboard2.PlayerSelectViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.models.Player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.binding.PlayerSelectorCellBinding;

/**
 * Player list with at most one selected row. Nothing is selected at first (-1).
 */
public final class PlayerSelectAdapter extends RecyclerView.Adapter<PlayerSelectViewHolder> implements PositionSelector {
   @NotNull
   private final List<Player> players = new ArrayList<>();
   private int selectedPosition = -1;

   @Override
   public int getSelectedPosition() {
      return this.selectedPosition;
   }

   /**
    * The previous and the new row are redrawn so the selection mark moves.
    */
   @Override
   public void setSelectedPosition(int position) {
      // Any int is stored, even out of range, but only rows inside the list are redrawn. Example:
      // with three players, moving from 1 to 2 redraws rows 1 and 2, and moving from -1 to 0
      // redraws row 0 alone.
      int previous = this.selectedPosition;
      this.selectedPosition = position;
      if (previous >= 0 && previous < this.players.size()) {
         this.notifyItemChanged(previous);
      }

      if (position >= 0 && position < this.players.size()) {
         this.notifyItemChanged(position);
      }

   }

   /**
    * Null when nothing is selected.
    */
   @Nullable
   public final Player getSelectedPlayer() {
      // A position past the end, stored through setSelectedPosition, also gives null here instead
      // of throwing.
      return CollectionsKt.getOrNull(this.players, this.selectedPosition);
   }

   /**
    * Copies the players and clears the selection. No change is notified; the caller does it.
    */
   public final void replacePlayers(@NotNull List<Player> players) {
      Intrinsics.checkNotNullParameter(players, "players");
      this.players.clear();
      // The entries are copied into the adapter's own list, so later changes to the caller's list
      // do not show here.
      this.players.addAll(players);
      this.selectedPosition = -1;
   }

   @NotNull
   @Override
   public PlayerSelectViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      PlayerSelectorCellBinding binding = PlayerSelectorCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
      return new PlayerSelectViewHolder(binding, this);
   }

   @Override
   public void onBindViewHolder(@NotNull PlayerSelectViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // A position past the end leaves the holder unbound instead of throwing.
      Player player = CollectionsKt.getOrNull(this.players, position);
      if (player != null) {
         holder.bind(player, position);
      }

   }

   @Override
   public int getItemCount() {
      return this.players.size();
   }
}
