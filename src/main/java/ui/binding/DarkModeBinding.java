/*
 * Binds a RadioGroup with id dark_mode_group and requires three RadioButtons under the same root:
 * dark_mode_off, dark_mode_on and dark_mode_system. inflate attaches preference_dark_mode to a
 * parent and runs bind on that parent. The group is the only view exposed as a field. A missing id
 * among the four makes bind throw a NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

public final class DarkModeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup darkModeGroup;

  /**
   * Invoked only after bind has found all four views, so both stored references are non-null.
   */
  private DarkModeBinding(@NonNull View rootView, @NonNull RadioGroup darkModeGroup,
      @NonNull RadioButton darkModeOff, @NonNull RadioButton darkModeOn,
      @NonNull RadioButton darkModeSystem) {
    this.rootView = rootView;
    this.darkModeGroup = darkModeGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dark_mode_group;
      RadioGroup darkModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (darkModeGroup == null) {
        break missingId;
      }

      // The radio buttons are checked after the group, in id name order. If the group and a button
      // are both missing, the message names the group.
      id = R.id.dark_mode_off;
      RadioButton darkModeOff = ViewBindings.findChildViewById(rootView, id);
      if (darkModeOff == null) {
        break missingId;
      }

      id = R.id.dark_mode_on;
      RadioButton darkModeOn = ViewBindings.findChildViewById(rootView, id);
      if (darkModeOn == null) {
        break missingId;
      }

      id = R.id.dark_mode_system;
      RadioButton darkModeSystem = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSystem == null) {
        break missingId;
      }

      return new DarkModeBinding(rootView, darkModeGroup, darkModeOff, darkModeOn, darkModeSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this check makes a null parent fail before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent, so bind finds the group among parent's descendants, and
    // getRoot returns parent.
    inflater.inflate(R.layout.preference_dark_mode, parent);
    return bind(parent);
  }
}
