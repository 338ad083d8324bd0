/*
 * Resolves the score board's team and player labels, three score text views and three
 * LinearLayoutCompat containers under a root view. The nine text views become public final fields,
 * while the containers are only checked for presence during bind. inflate attaches the layout to
 * the caller's parent and binds that parent. bind stops at the first absent view in its fixed
 * order and throws a NullPointerException that names it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;

/**
 * A {@link ViewBinding} implementation for the {@code layout/custom_score_board} layout file.
 */
@SuppressWarnings({"unused", "RedundantSuppression", "ConstantConditions"})
public final class ScoreBoardBinding3 implements ViewBinding {
  // After inflate this is the parent passed in, not a view created for the score board alone.
  @NonNull
  private final View rootView;

  // Two team labels each go with two player labels, named teamNPlayerM with N and M each 0 or 1.
  @NonNull
  public final AppCompatTextView team0Label;

  @NonNull
  public final AppCompatTextView team0Player0Label;

  @NonNull
  public final AppCompatTextView team0Player1Label;

  @NonNull
  public final AppCompatTextView team1Label;

  @NonNull
  public final AppCompatTextView team1Player0Label;

  @NonNull
  public final AppCompatTextView team1Player1Label;

  // scoreDiff is bound from its own id, score_diff; nothing here derives it from team0Score or
  // team1Score.
  @NonNull
  public final AppCompatTextView scoreDiff;
  @NonNull
  public final AppCompatTextView team0Score;
  @NonNull
  public final AppCompatTextView team1Score;

  // Receives bottomPlayerContainer, teamContainer and topPlayerContainer but stores none of them,
  // so callers reach those containers only through the root's view tree.
  private ScoreBoardBinding3(@NonNull View rootView,
      @NonNull LinearLayoutCompat bottomPlayerContainer,
      @NonNull AppCompatTextView team0Label, @NonNull AppCompatTextView team0Player0Label,
      @NonNull AppCompatTextView team0Player1Label, @NonNull AppCompatTextView team1Label,
      @NonNull AppCompatTextView team1Player0Label, @NonNull AppCompatTextView team1Player1Label,
      @NonNull AppCompatTextView scoreDiff, @NonNull AppCompatTextView team0Score,
      @NonNull AppCompatTextView team1Score, @NonNull LinearLayoutCompat teamContainer,
      @NonNull LinearLayoutCompat topPlayerContainer) {
    this.rootView = rootView;
    this.team0Label = team0Label;
    this.team0Player0Label = team0Player0Label;
    this.team0Player1Label = team0Player1Label;
    this.team1Label = team1Label;
    this.team1Player0Label = team1Player0Label;
    this.team1Player1Label = team1Player1Label;
    this.scoreDiff = scoreDiff;
    this.team0Score = team0Score;
    this.team1Score = team1Score;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Adds the inflated views to parent before binding. Since the binding's root is parent,
  // getRoot().getChildCount() also counts children parent already had.
  @NonNull
  public static ScoreBoardBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_score_board, parent);
    return bind(parent);
  }

  // The containers are looked up too, so a layout lacking bottom_player_container fails on the
  // first lookup, before any label is tried.
  @NonNull
  public static ScoreBoardBinding3 bind(@NonNull View rootView) {
    // Each lookup leaves its id behind, so a missing view is reported by resource name.
    int id;
    // Ids are tried in the order shown. With both team1_score and top_player_container absent,
    // team1_score is reported because it comes first.
    missingId: {
      id = R.id.bottom_player_container;
      LinearLayoutCompat bottomPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayerContainer == null) {
        break missingId;
      }

      id = R.id.score_board_team0_label;
      AppCompatTextView team0Label = ViewBindings.findChildViewById(rootView, id);
      if (team0Label == null) {
        break missingId;
      }

      id = R.id.score_board_team0_player0_label;
      AppCompatTextView team0Player0Label = ViewBindings.findChildViewById(rootView, id);
      if (team0Player0Label == null) {
        break missingId;
      }

      id = R.id.score_board_team0_player1_label;
      AppCompatTextView team0Player1Label = ViewBindings.findChildViewById(rootView, id);
      if (team0Player1Label == null) {
        break missingId;
      }

      id = R.id.score_board_team1_label;
      AppCompatTextView team1Label = ViewBindings.findChildViewById(rootView, id);
      if (team1Label == null) {
        break missingId;
      }

      id = R.id.score_board_team1_player0_label;
      AppCompatTextView team1Player0Label = ViewBindings.findChildViewById(rootView, id);
      if (team1Player0Label == null) {
        break missingId;
      }

      id = R.id.score_board_team1_player1_label;
      AppCompatTextView team1Player1Label = ViewBindings.findChildViewById(rootView, id);
      if (team1Player1Label == null) {
        break missingId;
      }

      id = R.id.score_diff;
      AppCompatTextView scoreDiff = ViewBindings.findChildViewById(rootView, id);
      if (scoreDiff == null) {
        break missingId;
      }

      id = R.id.team0_score;
      AppCompatTextView team0Score = ViewBindings.findChildViewById(rootView, id);
      if (team0Score == null) {
        break missingId;
      }

      id = R.id.team1_score;
      AppCompatTextView team1Score = ViewBindings.findChildViewById(rootView, id);
      if (team1Score == null) {
        break missingId;
      }

      id = R.id.team_container;
      LinearLayoutCompat teamContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamContainer == null) {
        break missingId;
      }

      id = R.id.top_player_container;
      LinearLayoutCompat topPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (topPlayerContainer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view.
      return new ScoreBoardBinding3((View) rootView, bottomPlayerContainer, team0Label,
          team0Player0Label, team0Player1Label, team1Label, team1Player0Label, team1Player1Label,
          scoreDiff, team0Score, team1Score, teamContainer, topPlayerContainer);
    }
    // Only a break gets here; getResourceName turns the id left by that break into a name of the
    // form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
