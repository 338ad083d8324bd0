/*
 * Shows players in player cells. The list lives in ItemListAdapter and is replaced through
 * setPlayers, and onCreateViewHolder makes one PlayerViewHolder per cell. getItemId ties each row
 * to its player's id.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.scoreboard2.PlayerViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.models.Player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.binding.PlayerCellBinding;

public final class PlayerListAdapter extends ItemListAdapter<Player, PlayerViewHolder> {

   public final void setPlayers(@Nullable List<Player> players) {
      this.setItems(players);
   }

   @NotNull
   @Override
   public PlayerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      PlayerCellBinding binding = PlayerCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
      return new PlayerViewHolder(binding);
   }

   /**
    * Used with stable ids. A missing player or id falls back to the position.
    */
   @Override
   public long getItemId(int position) {
      List<Player> items = this.getItems();
      // getOrNull gives null for a position outside the list instead of throwing. Example: a
      // player with id 42 at position 3 gives 42, a player with a null id at position 3 gives 3,
      // and a null list also gives 3.
      Player player = items == null ? null : CollectionsKt.getOrNull(items, position);
      Integer playerId = player == null ? null : player.getPlayerId();
      return playerId == null ? (long)position : playerId.longValue();
   }
}
