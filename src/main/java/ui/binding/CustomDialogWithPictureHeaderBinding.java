/*
 * Wraps a dialog layout with a picture header, an icon, a label and a button row, inflated
 * straight into the caller's parent. inflate attaches the layout's children to the parent and
 * binds against that parent, so the parent serves as root. bind checks all three children in a
 * fixed order and throws on the first one that is absent; of the three, only the button row is
 * kept as a field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;

public final class CustomDialogWithPictureHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat buttons;

  /**
   * Reachable only from bind, so every argument has already been found non-null.
   */
  private CustomDialogWithPictureHeaderBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat buttons, @NonNull AppCompatImageView dialogIcon,
      @NonNull AppCompatTextView dialogLabel) {
    this.rootView = rootView;
    this.buttons = buttons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogWithPictureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException, because the content has to be attached
    // to a parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_dialog_with_picture_header, parent);
    // The parent, not a new view, becomes the root returned by getRoot.
    return bind(parent);
  }

  @NonNull
  public static CustomDialogWithPictureHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run buttons, dialog_icon, dialog_label; if buttons is missing, the later two are
    // never looked up and the error names buttons.
    missingId: {
      id = R.id.buttons;
      LinearLayoutCompat buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_label;
      AppCompatTextView dialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabel == null) {
        break missingId;
      }

      return new CustomDialogWithPictureHeaderBinding(rootView, buttons, dialogIcon, dialogLabel);
    }
    // Builds the error from the ID left in id by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
