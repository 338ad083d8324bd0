/*
 * Holds typed references to the views of the coinche calculation summary layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout into an existing parent
 * or binds a view tree that already exists. Both paths end in bind, which finds every required
 * child by id, casts it to its expected type and passes it to the private constructor. The object
 * keeps only final references, so it reflects the view tree as it was at bind time. Views come in
 * two parallel sets, one per team, each holding the same ten text views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.weltanex.belotescore.R;

public final class CoincheCalculationSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as LinearLayoutCompat, so a view of any other class under this id makes bind fail with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat declarationsContainer;

  /**
   * Kept as a plain View, so any widget class is accepted under its id.
   */
  @NonNull
  public final View declarationsSeparator;

  @NonNull
  public final AppCompatTextView team1Jallalor;

  @NonNull
  public final AppCompatTextView team1CardsPoints;

  @NonNull
  public final AppCompatTextView team1Coinche;

  @NonNull
  public final AppCompatTextView team1Contract;

  @NonNull
  public final AppCompatTextView team1Declarations;

  @NonNull
  public final AppCompatTextView team1Details;

  @NonNull
  public final AppCompatTextView team1Result;

  @NonNull
  public final AppCompatTextView team1Score;

  @NonNull
  public final AppCompatTextView team1Team;

  @NonNull
  public final AppCompatTextView team1Total;

  @NonNull
  public final AppCompatTextView team2Jallalor;

  @NonNull
  public final AppCompatTextView team2CardsPoints;

  @NonNull
  public final AppCompatTextView team2Coinche;

  @NonNull
  public final AppCompatTextView team2Contract;

  @NonNull
  public final AppCompatTextView team2Declarations;

  @NonNull
  public final AppCompatTextView team2Details;

  @NonNull
  public final AppCompatTextView team2Result;

  @NonNull
  public final AppCompatTextView team2Score;

  @NonNull
  public final AppCompatTextView team2Team;

  @NonNull
  public final AppCompatTextView team2Total;

  /**
   * Private, so only bind creates instances, and every field has passed a null check there. Most
   * arguments share one type, so a swapped pair in the call from bind would still compile and
   * silently wire the wrong text view to a field.
   */
  private CoincheCalculationSummaryBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat declarationsContainer, @NonNull View declarationsSeparator,
      @NonNull AppCompatTextView team1Jallalor, @NonNull AppCompatTextView team1CardsPoints,
      @NonNull AppCompatTextView team1Coinche, @NonNull AppCompatTextView team1Contract,
      @NonNull AppCompatTextView team1Declarations, @NonNull AppCompatTextView team1Details,
      @NonNull AppCompatTextView team1Result, @NonNull AppCompatTextView team1Score,
      @NonNull AppCompatTextView team1Team, @NonNull AppCompatTextView team1Total,
      @NonNull AppCompatTextView team2Jallalor, @NonNull AppCompatTextView team2CardsPoints,
      @NonNull AppCompatTextView team2Coinche, @NonNull AppCompatTextView team2Contract,
      @NonNull AppCompatTextView team2Declarations, @NonNull AppCompatTextView team2Details,
      @NonNull AppCompatTextView team2Result, @NonNull AppCompatTextView team2Score,
      @NonNull AppCompatTextView team2Team, @NonNull AppCompatTextView team2Total) {
    this.rootView = rootView;
    this.declarationsContainer = declarationsContainer;
    this.declarationsSeparator = declarationsSeparator;
    this.team1Jallalor = team1Jallalor;
    this.team1CardsPoints = team1CardsPoints;
    this.team1Coinche = team1Coinche;
    this.team1Contract = team1Contract;
    this.team1Declarations = team1Declarations;
    this.team1Details = team1Details;
    this.team1Result = team1Result;
    this.team1Score = team1Score;
    this.team1Team = team1Team;
    this.team1Total = team1Total;
    this.team2Jallalor = team2Jallalor;
    this.team2CardsPoints = team2CardsPoints;
    this.team2Coinche = team2Coinche;
    this.team2Contract = team2Contract;
    this.team2Declarations = team2Declarations;
    this.team2Details = team2Details;
    this.team2Result = team2Result;
    this.team2Score = team2Score;
    this.team2Team = team2Team;
    this.team2Total = team2Total;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout straight into the parent, which then serves as the root. */
  @NonNull
  public static CoincheCalculationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a message naming "parent" before anything is inflated. The parent also becomes
    // the root returned by getRoot(), so there is nothing to fall back on.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the layout's views to parent, which
    // is why bind then searches parent for them.
    inflater.inflate(R.layout.custom_coinche_calculation_summary, parent);
    return bind(parent);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent. The
   * cast on each result throws if the view under that id has a different class.
   */
  @NonNull
  public static CoincheCalculationSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path can still read the last id tried, which
    // is the one that was missing.
    int id;
    // Each break leaves this block and skips the return, landing on the error path below. Only a
    // run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.declarations_container;
      // findChildViewById yields null when no view with this id is found under rootView; the check
      // below turns that into the missing-id path.
      LinearLayoutCompat declarationsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (declarationsContainer == null) {
        break missingId;
      }

      id = R.id.declarations_separator;
      View declarationsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (declarationsSeparator == null) {
        break missingId;
      }

      // The team 1 lookups mirror the team 2 ones. Order matters only when several views are
      // missing, since the first absent one in this sequence is the one reported.
      id = R.id.team_1_jallalor;
      AppCompatTextView team1Jallalor = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team1Jallalor == null) {
        break missingId;
      }

      id = R.id.team_1_cards_points;
      AppCompatTextView team1CardsPoints = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team1CardsPoints == null) {
        break missingId;
      }

      id = R.id.team_1_coinche;
      AppCompatTextView team1Coinche = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team1Coinche == null) {
        break missingId;
      }

      id = R.id.team_1_contract;
      AppCompatTextView team1Contract = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team1Contract == null) {
        break missingId;
      }

      id = R.id.team_1_declarations;
      AppCompatTextView team1Declarations = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team1Declarations == null) {
        break missingId;
      }

      id = R.id.team_1_details;
      AppCompatTextView team1Details = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team1Details == null) {
        break missingId;
      }

      id = R.id.team_1_result;
      AppCompatTextView team1Result = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team1Result == null) {
        break missingId;
      }

      id = R.id.team_1_score;
      AppCompatTextView team1Score = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team1Score == null) {
        break missingId;
      }

      id = R.id.team_1_team;
      AppCompatTextView team1Team = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team1Team == null) {
        break missingId;
      }

      id = R.id.team_1_total;
      AppCompatTextView team1Total = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team1Total == null) {
        break missingId;
      }

      id = R.id.team_2_jallalor;
      AppCompatTextView team2Jallalor = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team2Jallalor == null) {
        break missingId;
      }

      id = R.id.team_2_cards_points;
      AppCompatTextView team2CardsPoints = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team2CardsPoints == null) {
        break missingId;
      }

      id = R.id.team_2_coinche;
      AppCompatTextView team2Coinche = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team2Coinche == null) {
        break missingId;
      }

      id = R.id.team_2_contract;
      AppCompatTextView team2Contract = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team2Contract == null) {
        break missingId;
      }

      id = R.id.team_2_declarations;
      AppCompatTextView team2Declarations = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team2Declarations == null) {
        break missingId;
      }

      id = R.id.team_2_details;
      AppCompatTextView team2Details = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team2Details == null) {
        break missingId;
      }

      id = R.id.team_2_result;
      AppCompatTextView team2Result = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team2Result == null) {
        break missingId;
      }

      id = R.id.team_2_score;
      AppCompatTextView team2Score = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team2Score == null) {
        break missingId;
      }

      id = R.id.team_2_team;
      AppCompatTextView team2Team = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team2Team == null) {
        break missingId;
      }

      id = R.id.team_2_total;
      AppCompatTextView team2Total = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (team2Total == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view, so no argument here is null.
      return new CoincheCalculationSummaryBinding(rootView, declarationsContainer,
          declarationsSeparator, team1Jallalor, team1CardsPoints, team1Coinche, team1Contract,
          team1Declarations, team1Details, team1Result, team1Score, team1Team, team1Total,
          team2Jallalor, team2CardsPoints, team2Coinche, team2Contract, team2Declarations, team2Details,
          team2Result, team2Score, team2Team, team2Total);
    }
    // For example, if team_1_score is absent, id still equals R.id.team_1_score here.
    // getResourceName returns a full name ending in "id/team_1_score", and the message reads
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; a missing view means the layout and this
    // class disagree, and the failure surfaces at bind rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
