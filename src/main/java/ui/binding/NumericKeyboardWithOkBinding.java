/*
 * Gives typed access to a numeric keyboard layout with ten digit keys, a delete key and an OK key,
 * merged into a parent the caller supplies. inflate attaches the layout's children to that parent
 * and binds the parent itself, which makes it the root returned by getRoot. bind looks up all
 * twelve views in a fixed order: digits first, then delete, then OK. The first one not found among
 * the root's descendants ends the search with a NullPointerException naming its resource id, and
 * no binding is created.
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
 * Construction happens only inside bind after every lookup succeeds, so no public field is ever
 * left unset.
 */
public final class NumericKeyboardWithOkBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, because the merged layout contributes children
   * rather than its own root view.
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
   * Delete is an image view; OK and the digits are text views.
   */
  @NonNull
  public final AppCompatImageView keyDel;

  /**
   * Looked up last, so a layout missing both delete and OK reports delete.
   */
  @NonNull
  public final AppCompatTextView keyOk;

  private NumericKeyboardWithOkBinding(@NonNull View rootView, @NonNull AppCompatTextView key0,
      @NonNull AppCompatTextView key1, @NonNull AppCompatTextView key2,
      @NonNull AppCompatTextView key3, @NonNull AppCompatTextView key4,
      @NonNull AppCompatTextView key5, @NonNull AppCompatTextView key6,
      @NonNull AppCompatTextView key7, @NonNull AppCompatTextView key8,
      @NonNull AppCompatTextView key9, @NonNull AppCompatImageView keyDel,
      @NonNull AppCompatTextView keyOk) {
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
    this.keyOk = keyOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumericKeyboardWithOkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the merged views have nowhere
    // else to go.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_numeric_keyboard_with_ok_key, parent);
    // The parent now contains the keyboard's views, so it serves as the root for the id lookups.
    return bind(parent);
  }

  @NonNull
  public static NumericKeyboardWithOkBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Each failed lookup jumps past the return to the exception below; the return is reached only
    // when all twelve views exist.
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

      id = R.id.key_ok;
      AppCompatTextView keyOk = ViewBindings.findChildViewById(rootView, id);
      if (keyOk == null) {
        break missingId;
      }

      return new NumericKeyboardWithOkBinding(rootView, key0, key1, key2, key3, key4, key5, key6,
          key7, key8, key9, keyDel, keyOk);
    }
    // getResourceName turns the numeric id into its full resource name for the error message. For
    // example, a missing OK key reports key_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
