/*
 * Binds a vertical stepper form layout merged into a parent the caller supplies, exposing a scroll
 * view and a linear content container. inflate adds the layout's children to parent and binds
 * parent as the root. bind checks form_content then steps_scroll, and throws a
 * NullPointerException naming the first id not found among the root's descendants.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;

public final class VerticalStepperFormBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, since the merged layout adds children rather than a
   * root of its own.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up before stepsScroll, so when both are missing the error names form_content.
   */
  @NonNull
  public final LinearLayoutCompat formContent;

  @NonNull
  public final ScrollView stepsScroll;

  private VerticalStepperFormBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat formContent, @NonNull ScrollView stepsScroll) {
    this.rootView = rootView;
    this.formContent = formContent;
    this.stepsScroll = stepsScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalStepperFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message "parent", before the layout is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.vertical_stepper_form_layout, parent);
    // The parent now holds the form's views, so binding it finds both children.
    return bind(parent);
  }

  @NonNull
  public static VerticalStepperFormBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block early and falls through to the throw; only a complete pair
    // reaches the constructor.
    missingId: {
      id = R.id.form_content;
      LinearLayoutCompat formContent = ViewBindings.findChildViewById(rootView, id);
      if (formContent == null) {
        break missingId;
      }

      id = R.id.steps_scroll;
      ScrollView stepsScroll = ViewBindings.findChildViewById(rootView, id);
      if (stepsScroll == null) {
        break missingId;
      }

      return new VerticalStepperFormBinding(rootView, formContent, stepsScroll);
    }
    // id holds whichever of the two ids was last searched, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
