/*
 * Shows the game history list, creating one history-cell holder per row and binding it from an
 * internal list of games. submitGames replaces that list and uses GameDiffCallback so that only
 * changed rows are redrawn.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.GameHistoryCellBinding;

import app.scoreboard2.GameHistoryItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.models.Game;

import org.jetbrains.annotations.NotNull;

public final class GameListAdapter extends RecyclerView.Adapter<GameHistoryItemViewHolder> {
   @NotNull
   private final List<Game> games = new ArrayList<>();

   @NotNull
   @Override
   public GameHistoryItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      GameHistoryCellBinding binding = GameHistoryCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
      return new GameHistoryItemViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(@NotNull GameHistoryItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Game game = CollectionsKt.getOrNull(this.games, position);
      if (game != null) {
         holder.bind(game);
      }

   }

   @Override
   public int getItemCount() {
      return this.games.size();
   }

   @Override
   public long getItemId(int position) {
      Game game = CollectionsKt.getOrNull(this.games, position);
      Long gameId;
      if (game == null) {
         gameId = null;
      } else {
         gameId = game.getGameId();
      }

      return gameId == null ? (long)position : gameId.longValue();
   }

   public final void submitGames(@NotNull List<Game> newGames) {
      Intrinsics.checkNotNullParameter(newGames, "newGames");
      // Must run before clear. The callback holds this very list as its old list, so the diff has
      // to be computed while the list still contains the previous games.
      DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GameDiffCallback(this.games, newGames));
      Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(diffCallback)");
      this.games.clear();
      this.games.addAll(newGames);
      // Dispatched only after the list holds the new games, so rebinds triggered by the updates
      // read the new data.
      diffResult.dispatchUpdatesTo(this);
   }
}
