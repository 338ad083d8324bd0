/*
 * Binds the coinche selector layout: a grid of selection buttons for contracts plus coinche and
 * surcoinche declarations. The layout is inflated into an existing parent, which becomes the root,
 * or an existing tree is passed to bind directly. bind requires the container and the guideline as
 * well as every button, and fails on the first id that is missing. Each exposed field is a
 * SelectionButton.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;

public final class CoincheSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SelectionButton coincheDeclaration;

  @NonNull
  public final SelectionButton contract100;

  @NonNull
  public final SelectionButton contract110;

  @NonNull
  public final SelectionButton contract120;

  @NonNull
  public final SelectionButton contract130;

  @NonNull
  public final SelectionButton contract80;

  @NonNull
  public final SelectionButton contract90;

  @NonNull
  public final SelectionButton contractCapot;

  @NonNull
  public final SelectionButton contractCapotJallalor;

  @NonNull
  public final SelectionButton contractGeneral;

  @NonNull
  public final SelectionButton contractPlus;

  @NonNull
  public final SelectionButton surcoincheDeclaration;

  /**
   * The last parameter uses the spelling surcoinche_declaration and is stored in
   * surcoincheDeclaration; only the field name is visible to callers.
   */
  private CoincheSelectorBinding(@NonNull View rootView,
      @NonNull ConstraintLayout coincheContainer, @NonNull SelectionButton coincheDeclaration,
      @NonNull SelectionButton contract100, @NonNull SelectionButton contract110,
      @NonNull SelectionButton contract120, @NonNull SelectionButton contract130,
      @NonNull SelectionButton contract80, @NonNull SelectionButton contract90,
      @NonNull SelectionButton contractCapot, @NonNull SelectionButton contractCapotJallalor,
      @NonNull SelectionButton contractGeneral, @NonNull SelectionButton contractPlus,
      @NonNull Guideline guideline050, @NonNull SelectionButton surcoinche_declaration) {
    this.rootView = rootView;
    this.coincheDeclaration = coincheDeclaration;
    this.contract100 = contract100;
    this.contract110 = contract110;
    this.contract120 = contract120;
    this.contract130 = contract130;
    this.contract80 = contract80;
    this.contract90 = contract90;
    this.contractCapot = contractCapot;
    this.contractCapotJallalor = contractCapotJallalor;
    this.contractGeneral = contractGeneral;
    this.contractPlus = contractPlus;
    this.surcoincheDeclaration = surcoinche_declaration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout straight into the parent, which then serves as the root. */
  @NonNull
  public static CoincheSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused here, so the failure names the argument instead of surfacing later
    // from inflate or bind.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent, so the lookups in bind find them as children of
    // parent.
    inflater.inflate(R.layout.custom_coinche_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static CoincheSelectorBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id alive past the labeled block, so the error path can name the
    // view that was not found.
    int id;
    missingId: {
      // The container must be a ConstraintLayout; another class under this id throws
      // ClassCastException here rather than the missing-view error.
      id = R.id.coinche_container;
      ConstraintLayout coincheContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coincheContainer == null) {
        break missingId;
      }

      id = R.id.coinche_declaration;
      SelectionButton coincheDeclaration = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
      if (coincheDeclaration == null) {
        break missingId;
      }

      id = R.id.contract_100;
      SelectionButton contract100 = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
      if (contract100 == null) {
        break missingId;
      }

      id = R.id.contract_110;
      SelectionButton contract110 = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
      if (contract110 == null) {
        break missingId;
      }

      id = R.id.contract_120;
      SelectionButton contract120 = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
      if (contract120 == null) {
        break missingId;
      }

      id = R.id.contract_130;
      SelectionButton contract130 = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
      if (contract130 == null) {
        break missingId;
      }

      // Lookups follow resource-name order, not contract value. With both contract_130 and
      // contract_80 absent, the loop stops at contract_130 first, and that is the id reported.
      id = R.id.contract_80;
      SelectionButton contract80 = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
      if (contract80 == null) {
        break missingId;
      }

      id = R.id.contract_90;
      SelectionButton contract90 = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
      if (contract90 == null) {
        break missingId;
      }

      id = R.id.contract_capot;
      SelectionButton contractCapot = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
      if (contractCapot == null) {
        break missingId;
      }

      id = R.id.contract_capot_jallalor;
      SelectionButton contractCapotJallalor = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
      if (contractCapotJallalor == null) {
        break missingId;
      }

      id = R.id.contract_general;
      SelectionButton contractGeneral = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
      if (contractGeneral == null) {
        break missingId;
      }

      id = R.id.contract_plus;
      SelectionButton contractPlus = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
      if (contractPlus == null) {
        break missingId;
      }

      // Must resolve to a Guideline; its absence aborts the binding like a missing button.
      id = R.id.guideline_0_50;
      Guideline guideline050 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline050 == null) {
        break missingId;
      }

      id = R.id.surcoinche_declaration;
      SelectionButton surcoinche_declaration = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
      if (surcoinche_declaration == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new CoincheSelectorBinding(rootView, coincheContainer, coincheDeclaration, contract100,
          contract110, contract120, contract130, contract80, contract90, contractCapot,
          contractCapotJallalor, contractGeneral, contractPlus, guideline050,
          surcoinche_declaration);
    }
    // Turns the numeric id from the failed lookup into its resource name for the message, for
    // example a name ending in "id/contract_plus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
