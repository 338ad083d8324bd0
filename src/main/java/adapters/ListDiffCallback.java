/*
 * Base DiffUtil callback over two lists of Identifiable items, kept by reference. Two items count
 * as the same entry when their ids are equal. Subclasses decide content equality and can read both
 * lists through the protected getters.
 */
package adapters;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import jallalor.model.Identifiable;

import org.jetbrains.annotations.NotNull;

public abstract class ListDiffCallback<T extends Identifiable<?>> extends DiffUtil.Callback {
   @NotNull
   private final List<T> oldItems;
   @NotNull
   private final List<T> newItems;

   public ListDiffCallback(@NotNull List<? extends T> oldList, @NotNull List<? extends T> newList) {
      super();
      Intrinsics.checkNotNullParameter(oldList, "oldList");
      Intrinsics.checkNotNullParameter(newList, "newList");
      this.oldItems = (List)oldList;
      this.newItems = (List)newList;
   }

   @Override
   public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      T oldItem = CollectionsKt.getOrNull(this.oldItems, oldItemPosition);
      Object oldId = oldItem == null ? null : oldItem.getId();
      T newItem = CollectionsKt.getOrNull(this.newItems, newItemPosition);
      Object newId = newItem == null ? null : newItem.getId();
      // A position outside either list yields a null id, and null equals null, so two missing
      // items or two items without ids match. An old item with id 7 and a new item with id 7 match
      // no matter which positions they hold.
      return Intrinsics.areEqual(oldId, newId);
   }

   @Override
   public int getNewListSize() {
      return this.newItems.size();
   }

   @Override
   public int getOldListSize() {
      return this.oldItems.size();
   }

   @NotNull
   protected final List<T> getNewItems() {
      return this.newItems;
   }

   @NotNull
   protected final List<T> getOldItems() {
      return this.oldItems;
   }
}
