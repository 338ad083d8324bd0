/*
 * Binds a card cell made of a nested button binding, an image and title and subtitle texts. Unlike
 * the merged layouts, inflate creates a standalone view tree whose root card becomes the binding's
 * root, and adds it to parent only on request. bind checks the children in order and wraps the
 * button view through ButtonBinding.bind. It throws a NullPointerException naming the first
 * missing id. The root must be a CardView, or the final cast fails.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

public final class RemoveAdsPurchaseCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the binding of the button's own view tree rather than the raw view, so its parts are
   * reached through that nested binding.
   */
  @NonNull
  public final ButtonBinding inAppPurchaseButton;

  @NonNull
  public final AppCompatImageView noAds;

  @NonNull
  public final AppCompatTextView skuSubTitle;

  @NonNull
  public final AppCompatTextView skuTitle;

  private RemoveAdsPurchaseCellBinding(@NonNull CardView rootView,
      @NonNull ButtonBinding inAppPurchaseButton, @NonNull AppCompatImageView noAds,
      @NonNull AppCompatTextView skuSubTitle, @NonNull AppCompatTextView skuTitle) {
    this.rootView = rootView;
    this.inAppPurchaseButton = inAppPurchaseButton;
    this.noAds = noAds;
    this.skuSubTitle = skuSubTitle;
    this.skuTitle = skuTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveAdsPurchaseCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for layout parameters
    // without adding the view yet. Setting attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cell_remove_ads_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveAdsPurchaseCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_app_purchase_button;
      View inAppPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppPurchaseButton == null) {
        break missingId;
      }
      // Built as soon as the button's view is found, before the remaining lookups, so this nested
      // binding exists even when a later lookup then fails.
      ButtonBinding binding_inAppPurchaseButton = ButtonBinding.bind(inAppPurchaseButton);

      id = R.id.no_ads;
      AppCompatImageView noAds = ViewBindings.findChildViewById(rootView, id);
      if (noAds == null) {
        break missingId;
      }

      id = R.id.sku_sub_title;
      AppCompatTextView skuSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuSubTitle == null) {
        break missingId;
      }

      id = R.id.sku_title;
      AppCompatTextView skuTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView; any other root type throws ClassCastException
      // here, after every lookup has already passed.
      return new RemoveAdsPurchaseCellBinding((CardView) rootView, binding_inAppPurchaseButton,
          noAds, skuSubTitle, skuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
