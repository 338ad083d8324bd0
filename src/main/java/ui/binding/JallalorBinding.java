/*
 * Resolves six selection buttons, five numbered ones and a golden one, under a root view and holds
 * them in public final fields. inflate attaches the layout to the parent and binds that parent;
 * bind can also be called directly on any view that already contains the layout. A missing button
 * ends binding with a NullPointerException that names the first absent id in lookup order.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;

/**
 * A {@link ViewBinding} implementation for the {@code layout/custom_jallalor} layout file.
 */
@SuppressWarnings({"unused", "RedundantSuppression", "ConstantConditions"})
public final class JallalorBinding implements ViewBinding {
  // After inflate this is the caller's parent, not a view created from custom_jallalor.
  @NonNull
  private final View rootView;

  // jallalor0 to jallalor4 come from ids jallalor_0 to jallalor_4; the suffix only tells the ids
  // apart.
  @NonNull
  public final SelectionButton jallalor0;

  @NonNull
  public final SelectionButton jallalor1;

  @NonNull
  public final SelectionButton jallalor2;

  @NonNull
  public final SelectionButton jallalor3;

  @NonNull
  public final SelectionButton jallalor4;

  // Looked up last, so it is reported missing only when all five numbered buttons were found.
  @NonNull
  public final SelectionButton goldenJallalor;

  private JallalorBinding(@NonNull View rootView, @NonNull SelectionButton jallalor0,
      @NonNull SelectionButton jallalor1, @NonNull SelectionButton jallalor2,
      @NonNull SelectionButton jallalor3, @NonNull SelectionButton jallalor4,
      @NonNull SelectionButton goldenJallalor) {
    this.rootView = rootView;
    this.jallalor0 = jallalor0;
    this.jallalor1 = jallalor1;
    this.jallalor2 = jallalor2;
    this.jallalor3 = jallalor3;
    this.jallalor4 = jallalor4;
    this.goldenJallalor = goldenJallalor;
  }

  // Returns the root passed to bind, which inflate sets to the caller's parent.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Attaches custom_jallalor directly to parent, then binds parent. A null parent is rejected before
  // inflating.
  @NonNull
  public static JallalorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_jallalor, parent);
    return bind(parent);
  }

  // Searches only below rootView. If rootView is not a ViewGroup, every lookup yields null and
  // jallalor_0 is reported.
  @NonNull
  public static JallalorBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id behind, so a missing view is reported by resource name.
    int id;
    // A break skips the return and reaches the throw, with id still naming the missing button.
    missingId: {
      id = R.id.jallalor_0;
      // A view with this id but of another class makes the assignment throw ClassCastException
      // instead of breaking out.
      SelectionButton jallalor0 = ViewBindings.findChildViewById(rootView, id);
      if (jallalor0 == null) {
        break missingId;
      }

      id = R.id.jallalor_1;
      SelectionButton jallalor1 = ViewBindings.findChildViewById(rootView, id);
      if (jallalor1 == null) {
        break missingId;
      }

      id = R.id.jallalor_2;
      SelectionButton jallalor2 = ViewBindings.findChildViewById(rootView, id);
      if (jallalor2 == null) {
        break missingId;
      }

      id = R.id.jallalor_3;
      SelectionButton jallalor3 = ViewBindings.findChildViewById(rootView, id);
      if (jallalor3 == null) {
        break missingId;
      }

      id = R.id.jallalor_4;
      SelectionButton jallalor4 = ViewBindings.findChildViewById(rootView, id);
      if (jallalor4 == null) {
        break missingId;
      }

      // golden_jallalor is required like the numbered buttons; its absence also throws.
      id = R.id.golden_jallalor;
      SelectionButton goldenJallalor = ViewBindings.findChildViewById(rootView, id);
      if (goldenJallalor == null) {
        break missingId;
      }

      return new JallalorBinding((View) rootView, jallalor0, jallalor1, jallalor2, jallalor3, jallalor4,
          goldenJallalor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
