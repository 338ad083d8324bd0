/*
 * Wraps the single team-name edit field of a layout merged into a caller-supplied parent. inflate
 * adds the views to parent and binds parent as the root. bind throws a NullPointerException naming
 * team_name when that field is not among the root's descendants.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;

public final class PlayerEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText teamName;

  private PlayerEditBinding(@NonNull View rootView, @NonNull AppCompatEditText teamName) {
    this.rootView = rootView;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_player_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerEditBinding bind(@NonNull View rootView) {
    // Only one view is required, so the id is used directly instead of being tracked for a shared
    // error path after a labeled block.
    AppCompatEditText teamName = ViewBindings.findChildViewById(rootView, R.id.team_name);
    if (teamName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.team_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PlayerEditBinding(rootView, teamName);
  }
}
