/*
 * Wraps the new game screen: a FrameLayout holding a vertical stepper form and a numeric keyboard
 * with an OK key, a custom view from this app. inflate builds the layout unattached, adds it to
 * the parent only when asked, and binds against the new root. bind finds both children or throws
 * on the first one missing, then casts the root to FrameLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvalix.verticalstepperform.VerticalStepperFormLayout;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.NumericKeyboardWithOKKeyView;

public final class NewGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NumericKeyboardWithOKKeyView numericKeyboard;

  @NonNull
  public final VerticalStepperFormLayout verticalStepperForm;

  private NewGameBinding(@NonNull FrameLayout rootView,
      @NonNull NumericKeyboardWithOKKeyView numericKeyboard,
      @NonNull VerticalStepperFormLayout verticalStepperForm) {
    this.rootView = rootView;
    this.numericKeyboard = numericKeyboard;
    this.verticalStepperForm = verticalStepperForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; parent, if given, only supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.fragment_new_game, parent, false);
    if (attachToParent) {
      // Attaches only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The keyboard is checked before the stepper form, so if both are missing, the error names
    // numeric_keyboard.
    missingId: {
      id = R.id.numeric_keyboard;
      NumericKeyboardWithOKKeyView numericKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numericKeyboard == null) {
        break missingId;
      }

      id = R.id.vertical_stepper_form;
      VerticalStepperFormLayout verticalStepperForm = ViewBindings.findChildViewById(rootView, id);
      if (verticalStepperForm == null) {
        break missingId;
      }

      // The root view must be a FrameLayout for this cast to succeed.
      return new NewGameBinding((FrameLayout) rootView, numericKeyboard, verticalStepperForm);
    }
    // Reports the missing child by resource name rather than raw ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
