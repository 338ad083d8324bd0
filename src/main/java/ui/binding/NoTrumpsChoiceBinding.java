/*
 * Looks up the two AppCompatCheckBox views no_trumps_all_trumps_for_jallalor and
 * no_trumps_all_trumps_for_coinche and exposes them as public final fields. inflate attaches
 * custom_notrumps_alltrumps_choice_view to the given parent and calls bind with that parent, so
 * the parent serves as the binding's root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

/**
 * Binds two checkboxes, one for jallalor and one for coinche, that inflate merges into a parent.
 * Both must exist or bind throws with the missing id.
 */
public final class NoTrumpsChoiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox noTrumpsAllTrumpsForJallalor;

  @NonNull
  public final AppCompatCheckBox noTrumpsAllTrumpsForCoinche;

  /**
   * Reached only from bind after both lookups succeeded. The two parameters share a type, so their
   * order in bind's call decides which field gets which checkbox.
   */
  private NoTrumpsChoiceBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox noTrumpsAllTrumpsForJallalor,
      @NonNull AppCompatCheckBox noTrumpsAllTrumpsForCoinche) {
    this.rootView = rootView;
    this.noTrumpsAllTrumpsForJallalor = noTrumpsAllTrumpsForJallalor;
    this.noTrumpsAllTrumpsForCoinche = noTrumpsAllTrumpsForCoinche;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoTrumpsChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The jallalor id is checked before the coinche id. If neither exists, the error names the
      // jallalor id, because the first failure ends the search.
      id = R.id.no_trumps_all_trumps_for_jallalor;
      AppCompatCheckBox noTrumpsAllTrumpsForJallalor = ViewBindings.findChildViewById(rootView, id);
      if (noTrumpsAllTrumpsForJallalor == null) {
        break missingId;
      }

      id = R.id.no_trumps_all_trumps_for_coinche;
      AppCompatCheckBox noTrumpsAllTrumpsForCoinche = ViewBindings.findChildViewById(rootView, id);
      if (noTrumpsAllTrumpsForCoinche == null) {
        break missingId;
      }

      return new NoTrumpsChoiceBinding(rootView, noTrumpsAllTrumpsForJallalor,
          noTrumpsAllTrumpsForCoinche);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NoTrumpsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not checked at runtime, so a null parent is rejected here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating attaches the checkboxes under parent, where bind then looks for them. A second
    // call on the same parent would add a second pair with the same ids.
    inflater.inflate(R.layout.custom_notrumps_alltrumps_choice_view, parent);
    return bind(parent);
  }
}
