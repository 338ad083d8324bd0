/*
 * Turns a game's rounds into the end-of-game score list. getItemViewType picks the row kind from
 * the position alone, and onCreateViewHolder inflates the header or the row layout to match. Both
 * holders receive the same game, so the header and every row are drawn from one game object, while
 * the items themselves come from ItemListAdapter.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.scoreboard2.BaseViewHolder;
import app.scoreboard2.GameTypeHeaderViewHolder;
import app.scoreboard2.RoundScoreViewHolder;
import app.scoring2.RoundScore;

import jallalor.game.AbstractGame;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ui.binding.EndGameDetailsHeaderBinding;
import ui.binding.EndGameDetailsRowBinding;

/**
 * End-of-game score list. Position 0 is the column header, whatever item it holds; every other
 * position is a round row.
 */
public final class GameItemAdapter extends ItemListAdapter<RoundScore, BaseViewHolder<RoundScore>> {
   /**
    * The two codes only travel from getItemViewType to onCreateViewHolder, which tests for
    * HEADER_TYPE alone.
    */
   private static final int HEADER_TYPE = 0;
   private static final int ROW_TYPE = 1;
   @NotNull
   private final AbstractGame<?, ?> game;

   public GameItemAdapter(@NotNull AbstractGame<?, ?> game) {
      super();
      Intrinsics.checkNotNullParameter(game, "game");
      this.game = game;
   }

   @Override
   public int getItemViewType(int position) {
      return position == 0 ? HEADER_TYPE : ROW_TYPE;
   }

   @NotNull
   @Override
   public BaseViewHolder<RoundScore> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Any viewType other than HEADER_TYPE, not only ROW_TYPE, takes the round row branch.
      if (viewType == HEADER_TYPE) {
         // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
         // supplies layout params.
         EndGameDetailsHeaderBinding binding = EndGameDetailsHeaderBinding.inflate(inflater, parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
         return new GameTypeHeaderViewHolder(binding, this.game);
      } else {
         EndGameDetailsRowBinding binding = EndGameDetailsRowBinding.inflate(inflater, parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
         return new RoundScoreViewHolder(binding, this.game);
      }
   }
}
