/*
 * Binds the two text lines of a two-line selection layout under a root view and exposes them as
 * line1 and line2. inflate attaches the layout to the given parent and binds that parent. bind
 * throws a NullPointerException naming line_1 or line_2, whichever is missing first.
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
 * A {@link ViewBinding} implementation for the {@code layout/custom_two_lines_selection_button} layout file.
 */
@SuppressWarnings({"unused", "RedundantSuppression", "ConstantConditions"})
public final class TwoLinesSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  // line1 is resolved before line2, so if both are absent only line_1 is named.
  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line2;

  private TwoLinesSelectionBinding(@NonNull View rootView, @NonNull AppCompatTextView line1,
      @NonNull AppCompatTextView line2) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Because the layout is added to parent, a parent that already holds a copy yields the earlier
  // line_1 and line_2 views.
  @NonNull
  public static TwoLinesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_two_lines_selection_button, parent);
    return bind(parent);
  }

  // Every lookup returns null when rootView is not a ViewGroup, so line_1 is then reported.
  @NonNull
  public static TwoLinesSelectionBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id behind, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.line_1;
      AppCompatTextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      AppCompatTextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      return new TwoLinesSelectionBinding((View) rootView, line1, line2);
    }
    // Reached only through a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
