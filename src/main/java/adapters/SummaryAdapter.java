/*
 * Gives each ProductItem its own purchase cell with a ProductViewHolder. ItemListAdapter keeps and
 * binds the list, and this class adds only view creation, with one view type for all rows.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.scoreboard2.ProductViewHolder;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.monetization.business.ProductItem;

import org.jetbrains.annotations.NotNull;

import ui.binding.RemoveAdsPurchaseCellBinding;

/**
 * Purchasable products of the remove-ads screen, one row each.
 */
public final class SummaryAdapter extends ItemListAdapter<ProductItem, ProductViewHolder> {
   @NotNull
   @Override
   public ProductViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The parent supplies layout params only; RecyclerView attaches the row itself.
      RemoveAdsPurchaseCellBinding binding = RemoveAdsPurchaseCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
      return new ProductViewHolder(binding);
   }
}
