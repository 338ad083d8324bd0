/*
 * Holds typed references to the ten digit keys and the delete key of a one-line numeric keyboard
 * whose views are merged straight into a caller-supplied parent. inflate places the layout's views
 * under that parent and then passes the parent to bind, so the parent itself becomes the binding's
 * root. bind resolves each key by id in a fixed order and builds the binding only when all eleven
 * are found. Otherwise it stops at the first missing id and throws a NullPointerException carrying
 * that id's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;

/**
 * Instances are built only through bind, so once construction succeeds every public key field
 * refers to a view that was actually found.
 */
public final class NumericKeyboardOneLineBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate this is the caller's parent, not a view created by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView key0;

  @NonNull
  public final AppCompatTextView key1;

  @NonNull
  public final AppCompatTextView key2;

  @NonNull
  public final AppCompatTextView key3;

  @NonNull
  public final AppCompatTextView key4;

  @NonNull
  public final AppCompatTextView key5;

  @NonNull
  public final AppCompatTextView key6;

  @NonNull
  public final AppCompatTextView key7;

  @NonNull
  public final AppCompatTextView key8;

  @NonNull
  public final AppCompatTextView key9;

  /**
   * The delete key is an image view, while the ten digit keys are text views, so callers must not
   * treat it as a text key.
   */
  @NonNull
  public final AppCompatImageView keyDel;

  private NumericKeyboardOneLineBinding(@NonNull View rootView, @NonNull AppCompatTextView key0,
      @NonNull AppCompatTextView key1, @NonNull AppCompatTextView key2,
      @NonNull AppCompatTextView key3, @NonNull AppCompatTextView key4,
      @NonNull AppCompatTextView key5, @NonNull AppCompatTextView key6,
      @NonNull AppCompatTextView key7, @NonNull AppCompatTextView key8,
      @NonNull AppCompatTextView key9, @NonNull AppCompatImageView keyDel) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyDel = keyDel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumericKeyboardOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no root of its own and needs an existing parent, so a null parent is rejected
    // here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_numeric_keyboard_on_one_line, parent);
    // Binding the parent works because the inflated keys are now among its descendants.
    return bind(parent);
  }

  @NonNull
  public static NumericKeyboardOneLineBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path after the block knows which view
    // was missing.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw. Reaching the return therefore means all eleven views were found under the root.
    missingId: {
      id = R.id.key_0;
      AppCompatTextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      AppCompatTextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      AppCompatTextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      AppCompatTextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      AppCompatTextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      AppCompatTextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      AppCompatTextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      AppCompatTextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      AppCompatTextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      AppCompatTextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_del;
      AppCompatImageView keyDel = ViewBindings.findChildViewById(rootView, id);
      if (keyDel == null) {
        break missingId;
      }

      return new NumericKeyboardOneLineBinding(rootView, key0, key1, key2, key3, key4, key5, key6,
          key7, key8, key9, keyDel);
    }
    // Example: if key_5 is absent, id still holds R.id.key_5 here, so the message names that
    // resource and none of the later keys are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
