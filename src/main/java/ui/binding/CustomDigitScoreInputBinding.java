/*
 * Wraps an on-screen score keypad inflated into the caller's parent: ten digit keys, a clear key,
 * a half key, an OK key, a score display and its label. inflate attaches the layout's children to
 * the parent and binds against that parent, so the parent acts as root. bind looks up all sixteen
 * children in a fixed order and throws on the first one missing. Of these views, only the clear
 * key and the score display are exposed as fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;

/**
 * Holds direct references to the keypad views so callers need no repeated ID searches.
 */
public final class CustomDigitScoreInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView keyClr;

  @NonNull
  public final AppCompatTextView score;

  /**
   * Takes every looked-up view even though only two are stored, so bind can require all of them to
   * exist before an instance is created.
   */
  private CustomDigitScoreInputBinding(@NonNull View rootView, @NonNull AppCompatTextView key0,
      @NonNull AppCompatTextView key1, @NonNull AppCompatTextView key2,
      @NonNull AppCompatTextView key3, @NonNull AppCompatTextView key4,
      @NonNull AppCompatTextView key5, @NonNull AppCompatTextView key6,
      @NonNull AppCompatTextView key7, @NonNull AppCompatTextView key8,
      @NonNull AppCompatTextView key9, @NonNull AppCompatTextView keyClr,
      @NonNull AppCompatTextView keyHalf, @NonNull AppCompatTextView keyOK,
      @NonNull AppCompatTextView score, @NonNull AppCompatTextView scoreLabel) {
    this.rootView = rootView;
    this.keyClr = keyClr;
    this.score = score;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDigitScoreInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, because the keypad is inflated into the parent with no separate
    // root.
    Objects.requireNonNull(parent, "parent");
    // The children are attached to parent, and the inflate result is ignored because bind works on
    // parent.
    inflater.inflate(R.layout.custom_digit_score_input, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomDigitScoreInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Order matters for the error message: the digit keys are checked from 0 to 9, then clear,
    // half, OK, the score and its label. If key_0 through key_4 exist but key_5 does not, the
    // block breaks with id equal to R.id.key_5, and the eleven later views are never searched.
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

      id = R.id.key_clr;
      AppCompatTextView keyClr = ViewBindings.findChildViewById(rootView, id);
      if (keyClr == null) {
        break missingId;
      }

      id = R.id.key_half;
      AppCompatTextView keyHalf = ViewBindings.findChildViewById(rootView, id);
      if (keyHalf == null) {
        break missingId;
      }

      id = R.id.key_OK;
      AppCompatTextView keyOK = ViewBindings.findChildViewById(rootView, id);
      if (keyOK == null) {
        break missingId;
      }

      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_label;
      AppCompatTextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new CustomDigitScoreInputBinding(rootView, key0, key1, key2, key3, key4, key5, key6,
          key7, key8, key9, keyClr, keyHalf, keyOK, score, scoreLabel);
    }
    // The resource name read from id identifies the first missing key or text view in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
