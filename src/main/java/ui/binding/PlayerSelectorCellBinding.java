/*
 * Inflates cell_player_selector as a standalone view and binds its one SelectionButton,
 * player_to_select. Unlike the bindings that inflate into a parent, inflate here keeps the
 * layout's own FrameLayout as the root. It adds that root to parent only when the caller asks.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;

public final class PlayerSelectorCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectionButton playerSelectButton;

  private PlayerSelectorCellBinding(@NonNull FrameLayout rootView,
      @NonNull SelectionButton playerSelectButton) {
    this.rootView = rootView;
    this.playerSelectButton = playerSelectButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSelectorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which bind needs.
    // parent is used here only to supply layout parameters, and it may be null.
    View root = inflater.inflate(R.layout.cell_player_selector, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView cannot be called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSelectorCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_to_select;
      SelectionButton playerSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (playerSelectButton == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type throws a
      // ClassCastException, even after the button was found.
      return new PlayerSelectorCellBinding((FrameLayout) rootView, playerSelectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
