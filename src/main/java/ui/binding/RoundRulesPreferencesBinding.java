/*
 * Binds a rules-preferences layout merged into a parent the caller supplies: a radio group for the
 * round score rule and two checkboxes. inflate adds the layout's children to parent and binds
 * parent itself, so getRoot returns the caller's view. bind requires five views in a fixed order:
 * two radio buttons, the group, then the two checkboxes. Any absent one ends the search with a
 * NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;

/**
 * Exposes roundScoreRule and the jallalor and coinche checkboxes. The root is the parent passed to
 * inflate.
 */
public final class RoundRulesPreferencesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Callers read and change the selected rule through this group rather than through individual
   * buttons.
   */
  @NonNull
  public final RadioGroup roundScoreRule;

  @NonNull
  public final AppCompatCheckBox roundScoresForJallalor;

  @NonNull
  public final AppCompatCheckBox roundScoresForCoinche;

  /**
   * The constructor takes both radio buttons along with the three views it exposes.
   */
  private RoundRulesPreferencesBinding(@NonNull View rootView,
      @NonNull AppCompatRadioButton allow170, @NonNull AppCompatRadioButton force160,
      @NonNull RadioGroup roundScoreRule, @NonNull AppCompatCheckBox roundScoresForJallalor,
      @NonNull AppCompatCheckBox roundScoresForCoinche) {
    this.rootView = rootView;
    this.roundScoreRule = roundScoreRule;
    this.roundScoresForJallalor = roundScoresForJallalor;
    this.roundScoresForCoinche = roundScoresForCoinche;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundRulesPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parents are rejected with the message "parent", since the merged layout can only live
    // inside an existing view group.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_round_rules_preferences, parent);
    return bind(parent);
  }

  @NonNull
  public static RoundRulesPreferencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both radio buttons must be present for bind to succeed, and they are checked before the
      // group. A layout lacking allow_170 therefore reports that id even if other views are also
      // missing.
      id = R.id.allow_170;
      AppCompatRadioButton allow170 = ViewBindings.findChildViewById(rootView, id);
      if (allow170 == null) {
        break missingId;
      }

      id = R.id.force_160;
      AppCompatRadioButton force160 = ViewBindings.findChildViewById(rootView, id);
      if (force160 == null) {
        break missingId;
      }

      id = R.id.round_score_rule;
      RadioGroup roundScoreRule = ViewBindings.findChildViewById(rootView, id);
      if (roundScoreRule == null) {
        break missingId;
      }

      id = R.id.round_scores_for_jallalor;
      AppCompatCheckBox roundScoresForJallalor = ViewBindings.findChildViewById(rootView, id);
      if (roundScoresForJallalor == null) {
        break missingId;
      }

      id = R.id.round_scores_for_coinche;
      AppCompatCheckBox roundScoresForCoinche = ViewBindings.findChildViewById(rootView, id);
      if (roundScoresForCoinche == null) {
        break missingId;
      }

      // Reached only after all five lookups return views.
      return new RoundRulesPreferencesBinding(rootView, allow170, force160, roundScoreRule,
          roundScoresForJallalor, roundScoresForCoinche);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
