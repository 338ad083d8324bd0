/*
 * Base adapter for lists whose holders each bind one item; subclasses supply onCreateViewHolder.
 * Setting items replaces the list reference and redraws every row, and a null list shows as empty.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.scoreboard2.BaseViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ItemListAdapter<Item, T extends BaseViewHolder<Item>> extends RecyclerView.Adapter<T> {
   private List<Item> items;

   @Nullable
   public List<Item> getItems() {
      return this.items;
   }

   public void setItems(@Nullable List<Item> items) {
      this.items = items;
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(@NotNull T holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Read through getItems, so a subclass override also drives binding and the item count.
      List<Item> items = this.getItems();
      if (items != null) {
         // Positions beyond the list, and null elements, are skipped without binding.
         Item item = CollectionsKt.getOrNull(items, position);
         if (item != null) {
            holder.bind(item);
         }
      }

   }

   @Override
   public int getItemCount() {
      List<Item> items = this.getItems();
      return items == null ? 0 : items.size();
   }
}
