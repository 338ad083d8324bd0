/*
 * Resolves five checkboxes and one warning text view under a root view, and exposes the checkboxes
 * as public final fields. inflate attaches the layout to the caller's parent and passes that
 * parent to bind. bind looks the views up in a fixed order and throws a NullPointerException that
 * names the first absent one by resource name.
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

/**
 * A {@link ViewBinding} implementation for the {@code layout/custom_jallalor_contract_preferences} layout file.
 */
@SuppressWarnings({"unused", "RedundantSuppression", "ConstantConditions"})
public final class ContractPreferencesBinding implements ViewBinding {
  // Set to the caller's parent after inflate, so getRoot does not return a view created from this
  // layout alone.
  @NonNull
  private final View rootView;

  // The three finalScore checkboxes are looked up first, ahead of the warning text view and the
  // two contract checkboxes.
  @NonNull
  public final AppCompatCheckBox finalScoreJallalor;

  @NonNull
  public final AppCompatCheckBox finalScoreDeclarations;

  @NonNull
  public final AppCompatCheckBox finalScorePoints;

  @NonNull
  public final AppCompatCheckBox contractDependsOnJallalor;

  @NonNull
  public final AppCompatCheckBox contractDependsOnDeclarations;

  // The warning text view is accepted but not assigned, so code that needs it has to find it under
  // rootView.
  private ContractPreferencesBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox finalScoreJallalor,
      @NonNull AppCompatCheckBox finalScoreDeclarations,
      @NonNull AppCompatCheckBox finalScorePoints,
      @NonNull AppCompatTextView parametersForNextGamesWarning,
      @NonNull AppCompatCheckBox contractDependsOnJallalor,
      @NonNull AppCompatCheckBox contractDependsOnDeclarations) {
    this.rootView = rootView;
    this.finalScoreJallalor = finalScoreJallalor;
    this.finalScoreDeclarations = finalScoreDeclarations;
    this.finalScorePoints = finalScorePoints;
    this.contractDependsOnJallalor = contractDependsOnJallalor;
    this.contractDependsOnDeclarations = contractDependsOnDeclarations;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Adds the views to parent at once. Calling it twice on one parent leaves two copies, and bind
  // takes each id from the earliest child that contains it.
  @NonNull
  public static ContractPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_jallalor_contract_preferences, parent);
    return bind(parent);
  }

  // When rootView is not a ViewGroup, every lookup yields null and final_score_jallalor is
  // reported.
  @NonNull
  public static ContractPreferencesBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id behind, so a missing view is reported by resource name.
    int id;
    // Example: if only parameters_for_next_games_warning is missing, the first three lookups pass,
    // id is left at the warning's id and the throw below names it.
    missingId: {
      id = R.id.final_score_jallalor;
      AppCompatCheckBox finalScoreJallalor = ViewBindings.findChildViewById(rootView, id);
      if (finalScoreJallalor == null) {
        break missingId;
      }

      id = R.id.final_score_declarations;
      AppCompatCheckBox finalScoreDeclarations = ViewBindings.findChildViewById(rootView, id);
      if (finalScoreDeclarations == null) {
        break missingId;
      }

      id = R.id.final_score_points;
      AppCompatCheckBox finalScorePoints = ViewBindings.findChildViewById(rootView, id);
      if (finalScorePoints == null) {
        break missingId;
      }

      id = R.id.parameters_for_next_games_warning;
      AppCompatTextView parametersForNextGamesWarning = ViewBindings.findChildViewById(rootView, id);
      if (parametersForNextGamesWarning == null) {
        break missingId;
      }

      // The field name drops the successful prefix that the id carries, so a search by id name
      // will not match the field name.
      id = R.id.successful_contract_depends_on_jallalor;
      AppCompatCheckBox contractDependsOnJallalor = ViewBindings.findChildViewById(rootView, id);
      if (contractDependsOnJallalor == null) {
        break missingId;
      }

      id = R.id.successful_contract_depends_on_declarations;
      AppCompatCheckBox contractDependsOnDeclarations = ViewBindings.findChildViewById(rootView, id);
      if (contractDependsOnDeclarations == null) {
        break missingId;
      }

      return new ContractPreferencesBinding((View) rootView, finalScoreJallalor,
          finalScoreDeclarations, finalScorePoints, parametersForNextGamesWarning,
          contractDependsOnJallalor, contractDependsOnDeclarations);
    }
    // Reached only through a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
