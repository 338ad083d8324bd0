/*
 * Wraps a preferences layout that is inflated directly into a caller-given parent, and exposes its
 * two check boxes as fields. inflate adds the layout's children to that parent and then passes the
 * same parent to bind, so the parent becomes the binding's root. bind confirms that all three
 * required children exist before it builds the object, and stops at the first one it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;

public final class CustomDeclarationsPreferencesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox declarationsCapot;

  @NonNull
  public final AppCompatCheckBox declarationsWhenFailure;

  /**
   * Private, so callers get an instance only through bind, after every required child has been
   * found.
   */
  private CustomDeclarationsPreferencesBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox declarationsCapot,
      @NonNull AppCompatCheckBox declarationsWhenFailure,
      @NonNull AppCompatTextView parametersForNextGamesWarning) {
    this.rootView = rootView;
    this.declarationsCapot = declarationsCapot;
    this.declarationsWhenFailure = declarationsWhenFailure;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the caller's own parent, not a view created by this class.
    return rootView;
  }

  @NonNull
  public static CustomDeclarationsPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no separate root of its own here, so a parent is mandatory; a null parent
    // fails at this point with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated children to parent, which is why the result
    // is ignored and bind searches parent instead.
    inflater.inflate(R.layout.custom_declarations_preferences, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomDeclarationsPreferencesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the ID that
    // failed; the return inside is reached only when all three lookups succeed.
    missingId: {
      id = R.id.declarations_capot;
      AppCompatCheckBox declarationsCapot = ViewBindings.findChildViewById(rootView, id);
      if (declarationsCapot == null) {
        break missingId;
      }

      id = R.id.declarations_when_failure;
      AppCompatCheckBox declarationsWhenFailure = ViewBindings.findChildViewById(rootView, id);
      if (declarationsWhenFailure == null) {
        break missingId;
      }

      id = R.id.parameters_for_next_games_warning;
      AppCompatTextView parametersForNextGamesWarning = ViewBindings.findChildViewById(rootView, id);
      if (parametersForNextGamesWarning == null) {
        break missingId;
      }

      return new CustomDeclarationsPreferencesBinding(rootView, declarationsCapot,
          declarationsWhenFailure, parametersForNextGamesWarning);
    }
    // Turns the numeric ID into its resource name so the exception names the view; for example, a
    // missing warning text gives a message ending in its parameters_for_next_games_warning name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
