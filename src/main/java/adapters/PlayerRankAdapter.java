/*
 * Shows each AppFlavor as one promote cell. ItemListAdapter keeps and binds the list, and this
 * class adds only view creation, with a single view type for every row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.game.AppFlavor;
import app.scoreboard2.TrackingViewHolder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ui.binding.ScoreAppPromoteCellBinding;

/**
 * Promoted apps of the more-scores screen, one row each.
 */
public final class PlayerRankAdapter extends ItemListAdapter<AppFlavor, TrackingViewHolder> {
   @NotNull
   @Override
   public TrackingViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false: the parent gives layout params, and RecyclerView adds the row
      // later.
      ScoreAppPromoteCellBinding binding = ScoreAppPromoteCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
      return new TrackingViewHolder(binding);
   }
}
