/*
 * Binds the views of step_layout: circle, next_step, next_step_button_container, step_content,
 * step_done, step_header, step_icon, step_number, step_title and vertical_line. inflate attaches
 * the layout to a parent and binds from that parent, which becomes the value of getRoot. bind
 * checks the ten ids in the order listed. It throws a NullPointerException naming the first absent
 * id, so a binding it returns has non-null fields throughout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

public final class StepLayoutBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, so it may contain views beyond those of the step
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout circle;

  @NonNull
  public final AppCompatButton nextStep;

  @NonNull
  public final LinearLayoutCompat nextStepButtonContainer;

  @NonNull
  public final FrameLayout stepContent;

  @NonNull
  public final AppCompatImageView stepDone;

  @NonNull
  public final LinearLayoutCompat stepHeader;

  @NonNull
  public final AppCompatImageView stepIcon;

  @NonNull
  public final AppCompatTextView stepNumber;

  @NonNull
  public final AppCompatTextView stepTitle;

  /**
   * The parameter order mirrors bind's lookup order. Several parameters share a type: two
   * FrameLayouts, two AppCompatImageViews, two AppCompatTextViews and three LinearLayoutCompats. A
   * swapped pair in bind's call would compile and bind the wrong view.
   */
  private StepLayoutBinding(@NonNull View rootView, @NonNull FrameLayout circle,
      @NonNull AppCompatButton nextStep, @NonNull LinearLayoutCompat nextStepButtonContainer,
      @NonNull FrameLayout stepContent, @NonNull AppCompatImageView stepDone,
      @NonNull LinearLayoutCompat stepHeader, @NonNull AppCompatImageView stepIcon,
      @NonNull AppCompatTextView stepNumber, @NonNull AppCompatTextView stepTitle,
      @NonNull LinearLayoutCompat verticalLine) {
    this.rootView = rootView;
    this.circle = circle;
    this.nextStep = nextStep;
    this.nextStepButtonContainer = nextStepButtonContainer;
    this.stepContent = stepContent;
    this.stepDone = stepDone;
    this.stepHeader = stepHeader;
    this.stepIcon = stepIcon;
    this.stepNumber = stepNumber;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StepLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical id order, from circle to vertical_line, so the reported id is
      // the alphabetically first of any missing ones.
      id = R.id.circle;
      FrameLayout circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.next_step;
      // The generic lookup takes its type from this assignment, so a view under next_step that is
      // not an AppCompatButton throws a ClassCastException here instead of being treated as
      // missing.
      AppCompatButton nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.next_step_button_container;
      LinearLayoutCompat nextStepButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButtonContainer == null) {
        break missingId;
      }

      id = R.id.step_content;
      FrameLayout stepContent = ViewBindings.findChildViewById(rootView, id);
      if (stepContent == null) {
        break missingId;
      }

      id = R.id.step_done;
      AppCompatImageView stepDone = ViewBindings.findChildViewById(rootView, id);
      if (stepDone == null) {
        break missingId;
      }

      id = R.id.step_header;
      LinearLayoutCompat stepHeader = ViewBindings.findChildViewById(rootView, id);
      if (stepHeader == null) {
        break missingId;
      }

      id = R.id.step_icon;
      AppCompatImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.step_number;
      AppCompatTextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.step_title;
      AppCompatTextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // vertical_line is the final check. If it is absent, bind still throws, even when every
      // other view was found.
      id = R.id.vertical_line;
      LinearLayoutCompat verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new StepLayoutBinding(rootView, circle, nextStep, nextStepButtonContainer, stepContent,
          stepDone, stepHeader, stepIcon, stepNumber, stepTitle, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this check stops a null parent before the inflater is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the step views to parent. Inflating twice into the same
    // parent would repeat every id under it.
    inflater.inflate(R.layout.step_layout, parent);
    // bind receives parent, not an inflated root, so the lookups search everything under parent,
    // and getRoot returns parent.
    return bind(parent);
  }
}
