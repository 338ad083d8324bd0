/*
 * Binds the coinche contract preferences layout: eight check boxes, one radio group with two radio
 * buttons, and a warning text view. Callers inflate the layout into an existing parent or bind an
 * existing tree. Either way, bind resolves every id, including both radio buttons, before the
 * constructor stores the references. Any missing view stops the binding with an exception that
 * names the first absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.weltanex.belotescore.R;

public final class CoincheContractPreferencesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox finalScoreJallalor;

  @NonNull
  public final AppCompatCheckBox finalScoreContract;

  @NonNull
  public final AppCompatCheckBox finalScoreDeclarations;

  @NonNull
  public final AppCompatCheckBox finalScorePoints;

  @NonNull
  public final AppCompatCheckBox moreThanOpponentTeamPoints;

  @NonNull
  public final AppCompatTextView parametersForNextGamesWarning;

  @NonNull
  public final RadioGroup pointsToMultiplyGroup;

  @NonNull
  public final AppCompatCheckBox successfulContractDependsOnJallalor;

  @NonNull
  public final AppCompatCheckBox successfulContractDependsOnDeclarations;

  /**
   * Argument order follows the lookup order in bind, and eight parameters share the
   * AppCompatCheckBox type. Keep both lists aligned when adding a view, because a misplaced check
   * box still compiles.
   */
  private CoincheContractPreferencesBinding(@NonNull View rootView,
      @NonNull AppCompatRadioButton cardPointsAndContractPoints,
      @NonNull AppCompatCheckBox finalScoreJallalor, @NonNull AppCompatCheckBox finalScoreContract,
      @NonNull AppCompatCheckBox finalScoreDeclarations,
      @NonNull AppCompatCheckBox finalScorePoints,
      @NonNull AppCompatCheckBox moreThanOpponentTeamPoints,
      @NonNull AppCompatRadioButton onlyContractPoints,
      @NonNull AppCompatTextView parametersForNextGamesWarning,
      @NonNull RadioGroup pointsToMultiplyGroup,
      @NonNull AppCompatCheckBox successfulContractDependsOnJallalor,
      @NonNull AppCompatCheckBox successfulContractDependsOnDeclarations) {
    this.rootView = rootView;
    this.finalScoreJallalor = finalScoreJallalor;
    this.finalScoreContract = finalScoreContract;
    this.finalScoreDeclarations = finalScoreDeclarations;
    this.finalScorePoints = finalScorePoints;
    this.moreThanOpponentTeamPoints = moreThanOpponentTeamPoints;
    this.parametersForNextGamesWarning = parametersForNextGamesWarning;
    this.pointsToMultiplyGroup = pointsToMultiplyGroup;
    this.successfulContractDependsOnJallalor = successfulContractDependsOnJallalor;
    this.successfulContractDependsOnDeclarations = successfulContractDependsOnDeclarations;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout straight into the parent, which then serves as the root. */
  @NonNull
  public static CoincheContractPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, because the parent also becomes the root returned by getRoot() and the
    // search root for bind.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent, since a non-null root is passed without an attach
    // flag; bind then searches parent for them.
    inflater.inflate(R.layout.custom_coinche_contract_preferences, parent);
    return bind(parent);
  }

  /**
   * Each lookup either yields a view of the cast type or breaks out to the error path; a wrong
   * widget class throws ClassCastException at its cast.
   */
  @NonNull
  public static CoincheContractPreferencesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      // A radio button that is absent here still aborts the binding, just like a missing field
      // view.
      id = R.id.card_points_and_contract_points;
      AppCompatRadioButton cardPointsAndContractPoints = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (cardPointsAndContractPoints == null) {
        break missingId;
      }

      id = R.id.final_score_jallalor;
      AppCompatCheckBox finalScoreJallalor = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (finalScoreJallalor == null) {
        break missingId;
      }

      id = R.id.final_score_contract;
      AppCompatCheckBox finalScoreContract = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (finalScoreContract == null) {
        break missingId;
      }

      id = R.id.final_score_declarations;
      AppCompatCheckBox finalScoreDeclarations = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (finalScoreDeclarations == null) {
        break missingId;
      }

      id = R.id.final_score_points;
      AppCompatCheckBox finalScorePoints = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (finalScorePoints == null) {
        break missingId;
      }

      // Lookups go by resource id, not field name: this id is more_points_than_opponent_team while
      // the field is moreThanOpponentTeamPoints. Renaming the field changes nothing, but renaming
      // the id in the layout requires updating this line.
      id = R.id.more_points_than_opponent_team;
      AppCompatCheckBox moreThanOpponentTeamPoints = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (moreThanOpponentTeamPoints == null) {
        break missingId;
      }

      id = R.id.only_contract_points;
      AppCompatRadioButton onlyContractPoints = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (onlyContractPoints == null) {
        break missingId;
      }

      id = R.id.parameters_for_next_games_warning;
      AppCompatTextView parametersForNextGamesWarning = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (parametersForNextGamesWarning == null) {
        break missingId;
      }

      // Cast to the plain RadioGroup class, so any RadioGroup subclass placed under this id is
      // accepted.
      id = R.id.points_to_multiply_for_a_coinche_surcoinche;
      RadioGroup pointsToMultiplyGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (pointsToMultiplyGroup == null) {
        break missingId;
      }

      id = R.id.successful_contract_depends_on_jallalor;
      AppCompatCheckBox successfulContractDependsOnJallalor = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (successfulContractDependsOnJallalor == null) {
        break missingId;
      }

      id = R.id.successful_contract_depends_on_declarations;
      AppCompatCheckBox successfulContractDependsOnDeclarations =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (successfulContractDependsOnDeclarations == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new CoincheContractPreferencesBinding(rootView, cardPointsAndContractPoints,
          finalScoreJallalor, finalScoreContract, finalScoreDeclarations, finalScorePoints,
          moreThanOpponentTeamPoints, onlyContractPoints, parametersForNextGamesWarning,
          pointsToMultiplyGroup, successfulContractDependsOnJallalor,
          successfulContractDependsOnDeclarations);
    }
    // If both only_contract_points and final_score_points are missing, final_score_points is
    // looked up first, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
