/*
 * Feeds a mutable list of AllowedPlayer rows to a RecyclerView, with one checkbox holder per row.
 * Each holder gets a wrapper that forwards checkbox changes to the onItemClick function given at
 * construction, so a toggle both updates the player's flag and reports it. Rows are supplied by
 * mutating the list that getItems returns.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.CellFollowingPlayerRequestBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AllowedPlayersAdapter extends RecyclerView.Adapter<AllowedPlayerViewHolder> {
   @NotNull
   private final Function1<AllowedPlayer, Unit> onItemClick;
   @NotNull
   private final List<AllowedPlayer> items;

   public AllowedPlayersAdapter(@NotNull Function1<? super AllowedPlayer, Unit> onItemClick) {
      super();
      Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
      this.onItemClick = (Function1<AllowedPlayer, Unit>) onItemClick;
      this.items = new ArrayList<>();
   }

   @NotNull
   public final List<AllowedPlayer> getItems() {
      // Returns the live backing list. Changes made through it are not announced, so the caller
      // must notify the adapter afterwards.
      return this.items;
   }

   @NotNull
   @Override
   public AllowedPlayerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      CellFollowingPlayerRequestBinding binding = CellFollowingPlayerRequestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…          false\n        )");
      // A new wrapper is made for each holder, but every wrapper delegates to the same
      // onItemClick.
      return new AllowedPlayerViewHolder(binding, (it) -> {
         this.onItemClick.invoke(it);
         return Unit.INSTANCE;
      });
   }

   @Override
   public void onBindViewHolder(@NotNull AllowedPlayerViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // getOrNull returns null for a position outside the list, and the holder then keeps whatever
      // it showed before.
      AllowedPlayer allowedPlayer = CollectionsKt.getOrNull(this.items, position);
      if (allowedPlayer != null) {
         holder.bind(allowedPlayer);
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
