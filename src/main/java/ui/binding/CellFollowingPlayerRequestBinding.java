/*
 * Wraps the player-request cell, a FrameLayout holding one CheckBox, in an object that exposes
 * that check box as a field. inflate builds the view tree and passes its root to bind, which looks
 * up the check box and either returns the binding or throws.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

/**
 * Перечитанный из макета класс привязки представления view, описанного в файле
 * <code>res/layout/cell_following_player_request.xml</code>.
 */
@SuppressWarnings("ALL")
public final class CellFollowingPlayerRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox playerCheckBox;

  private CellFollowingPlayerRequestBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox playerCheckBox) {
    this.rootView = rootView;
    this.playerCheckBox = playerCheckBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFollowingPlayerRequestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the cell itself rather than
    // parent, which bind needs because it casts the root to FrameLayout; parent still supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.cell_following_player_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFollowingPlayerRequestBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being looked up, so after a break out of this block the exception names the
    // view that was missing.
    missingId: {
      id = R.id.player;
      CheckBox playerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (playerCheckBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new CellFollowingPlayerRequestBinding((FrameLayout) rootView, playerCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
