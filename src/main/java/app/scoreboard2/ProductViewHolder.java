/*
 * Shows one purchasable product and starts the store purchase flow when its button is tapped. The
 * BillingClientLifecycle arrives through the public injected field, which
 * ProductViewHolderInjector can assign. The purchase tap reads that field without a null check, so
 * it must be set before the button is used.
 */
package app.scoreboard2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import kotlin.text.Regex;

import net.weltanex.monetization.business.BillingClientLifecycle;
import net.weltanex.monetization.business.InAppType;
import net.weltanex.monetization.business.ProductDetails;
import net.weltanex.monetization.business.ProductItem;

import ui.binding.RemoveAdsPurchaseCellBinding;

public final class ProductViewHolder extends BaseViewHolder<ProductItem> {

    @Inject public BillingClientLifecycle billingClientLifecycle;

    private final RemoveAdsPurchaseCellBinding binding;

    /**
     * Constructor for the ProductViewHolder.
     *
     * @param binding The ViewBinding instance for the product cell layout.
     */
    public ProductViewHolder(RemoveAdsPurchaseCellBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static void onPurchaseClick(ProductViewHolder this$0, ProductItem value, View view) {
        // The flow starts only when the context is an AppCompatActivity and the item carries
        // ProductDetails; otherwise the tap is ignored.
        Context context = this$0.itemView.getContext();
        AppCompatActivity activity = (context instanceof AppCompatActivity) ? (AppCompatActivity) context : null;
        if (activity != null) {
            ProductDetails product = value.getProductDetails();
            if (product != null) {
                this$0.getBillingClientLifecycle().launchPurchaseFlow(
                        activity,
                        InAppType.IN_APP,
                        product.getProductId(),
                        value.getSkuDetails(),
                        2001);
            }
        }
    }

    public final BillingClientLifecycle getBillingClientLifecycle() {
        return this.billingClientLifecycle;
    }

    /**
     * Binds the provided product data to the UI elements in the item view.
     *
     * @param value The ProductItem object containing the data to display.
     */
    @Override
    public void bind(ProductItem value) {
        binding.inAppPurchaseButton.button.setText(value.getButtonLabel());
        // The lazy pattern removes each parenthesized group, plus one following space, on its own.
        // So "(Pro) Remove ads (x)" becomes "Remove ads ", whereas a greedy pattern would remove
        // everything from the first "(" to the last ")".
        binding.skuTitle.setText(new Regex("\\(.*?\\) ?").replace(value.getTitle(), ""));
        binding.skuSubTitle.setText(value.getDescription());
        ProductDetails product = value.getProductDetails();
        // Without ProductDetails the image is left as it was, which on a recycled holder is the
        // previous product's icon.
        if (product != null) {
            int iconRes = product.getIconRes();
            binding.noAds.setImageResource(iconRes);
        }
        // Rebinding replaces the listener, so a tap always uses the item bound most recently.
        binding.inAppPurchaseButton.button.setOnClickListener(view -> onPurchaseClick(this, value, view));
    }
}
