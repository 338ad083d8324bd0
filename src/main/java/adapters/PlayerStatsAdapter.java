/*
 * Shows one PartnerStatsViewHolder row per RoundStats entry. getItemCount and onBindViewHolder
 * both read the stats field directly, so after setStats the count follows the new list at once,
 * while rows already drawn change only after the caller notifies.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.stats.RoundStats;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ui.binding.StatisticsByPartnerBinding;

/**
 * Games per partner. setStats holds the list by reference and sends no notification.
 */
public final class PlayerStatsAdapter extends RecyclerView.Adapter<PartnerStatsViewHolder> {
   @NotNull
   private List<RoundStats> stats = CollectionsKt.emptyList();

   public final void setStats(@NotNull List<RoundStats> stats) {
      Intrinsics.checkNotNullParameter(stats, "stats");
      this.stats = stats;
   }

   @NotNull
   @Override
   public PartnerStatsViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      StatisticsByPartnerBinding binding = StatisticsByPartnerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
      return new PartnerStatsViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(@NotNull PartnerStatsViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // getOrNull returns null past the end, so a list that shrank before the notification leaves
      // the row as it was instead of throwing.
      RoundStats item = CollectionsKt.getOrNull(this.stats, position);
      if (item != null) {
         holder.bind(item);
      }

   }

   @Override
   public int getItemCount() {
      return this.stats.size();
   }
}
