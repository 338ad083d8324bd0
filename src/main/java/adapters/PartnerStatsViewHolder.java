/*
 * Fills one row of the per-partner statistics list from a RoundStats item. bind writes the partner
 * name, then each count as text, and ViewIconHelper adds the won and lost icons to those two
 * fields. Rebinding a recycled row overwrites every field.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.stats.RoundStats;

import extensions.ViewIconHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ui.binding.StatisticsByPartnerBinding;

/**
 * One partner row: name, won, lost and total games. Ties have no column.
 */
public final class PartnerStatsViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   private final StatisticsByPartnerBinding binding;

   public PartnerStatsViewHolder(@NotNull StatisticsByPartnerBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   public final void bind(@NotNull RoundStats item) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.binding.partnerName.setText(item.getPartnerName());
      // String.valueOf turns each count into text first, so setText never takes a number for a
      // resource id.
      this.binding.win.setText(String.valueOf(item.getWin()));
      ViewIconHelper.showWonIcon(this.binding.win);
      this.binding.lose.setText(String.valueOf(item.getLose()));
      ViewIconHelper.showLostIcon(this.binding.lose);
      this.binding.total.setText(String.valueOf(item.getTotal()));
   }
}
