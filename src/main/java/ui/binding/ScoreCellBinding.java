/*
 * Binds one score row whose FrameLayout root holds a round number, two player scores and controls
 * for editing and deleting the round. inflate creates the row as a standalone tree and adds it to
 * parent only when attachToParent is true. bind then resolves ten children in a fixed order and
 * casts the root to FrameLayout. The first missing child stops the search and raises a
 * NullPointerException naming that child's id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

public final class ScoreCellBinding implements ViewBinding {
  /**
   * The row's root, kept with its FrameLayout type so getRoot needs no cast by callers.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Image view, not text, despite sitting among the round controls.
   */
  @NonNull
  public final AppCompatImageView closeControls;

  /**
   * The delete action has a text view and a separate icon view, and both must be present for bind
   * to succeed.
   */
  @NonNull
  public final AppCompatTextView deleteRound;

  @NonNull
  public final AppCompatImageView deleteRoundIcon;

  /**
   * Like delete, the edit action is a text view paired with its own icon view.
   */
  @NonNull
  public final AppCompatTextView editRound;

  @NonNull
  public final AppCompatImageView editRoundIcon;

  /**
   * Score of the first player; player2Score is its counterpart for the second player.
   */
  @NonNull
  public final AppCompatTextView player1Score;

  @NonNull
  public final AppCompatTextView player2Score;

  @NonNull
  public final AppCompatTextView roundNumber;

  /**
   * A container view, distinct from the score texts it sits beside in this binding.
   */
  @NonNull
  public final LinearLayoutCompat roundScore;

  /**
   * A second container, looked up last, so a layout missing it only fails after the other nine
   * checks pass.
   */
  @NonNull
  public final LinearLayoutCompat scoreControls;

  private ScoreCellBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView closeControls,
      @NonNull AppCompatTextView deleteRound, @NonNull AppCompatImageView deleteRoundIcon,
      @NonNull AppCompatTextView editRound, @NonNull AppCompatImageView editRoundIcon,
      @NonNull AppCompatTextView player1Score, @NonNull AppCompatTextView player2Score,
      @NonNull AppCompatTextView roundNumber, @NonNull LinearLayoutCompat roundScore,
      @NonNull LinearLayoutCompat scoreControls) {
    this.rootView = rootView;
    this.closeControls = closeControls;
    this.deleteRound = deleteRound;
    this.deleteRoundIcon = deleteRoundIcon;
    this.editRound = editRound;
    this.editRoundIcon = editRoundIcon;
    this.player1Score = player1Score;
    this.player2Score = player2Score;
    this.roundNumber = roundNumber;
    this.roundScore = roundScore;
    this.scoreControls = scoreControls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attach as false defers adding the row, so the caller decides whether it joins parent
    // now or later, for example when a list adapter attaches it.
    View root = inflater.inflate(R.layout.cell_score, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCellBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so a failed lookup can be named after leaving
    // the block.
    int id;
    // Views are checked in this order: close, delete text, delete icon, edit text, edit icon,
    // player 1, player 2, round number, round score, controls. The first null breaks to the throw.
    missingId: {
      id = R.id.close_controls;
      AppCompatImageView closeControls = ViewBindings.findChildViewById(rootView, id);
      if (closeControls == null) {
        break missingId;
      }

      id = R.id.delete_round;
      AppCompatTextView deleteRound = ViewBindings.findChildViewById(rootView, id);
      if (deleteRound == null) {
        break missingId;
      }

      id = R.id.delete_round_icon;
      AppCompatImageView deleteRoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteRoundIcon == null) {
        break missingId;
      }

      id = R.id.edit_round;
      AppCompatTextView editRound = ViewBindings.findChildViewById(rootView, id);
      if (editRound == null) {
        break missingId;
      }

      id = R.id.edit_round_icon;
      AppCompatImageView editRoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (editRoundIcon == null) {
        break missingId;
      }

      id = R.id.player_1_score;
      AppCompatTextView player1Score = ViewBindings.findChildViewById(rootView, id);
      if (player1Score == null) {
        break missingId;
      }

      id = R.id.player_2_score;
      AppCompatTextView player2Score = ViewBindings.findChildViewById(rootView, id);
      if (player2Score == null) {
        break missingId;
      }

      id = R.id.round_number;
      AppCompatTextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      id = R.id.round_score;
      LinearLayoutCompat roundScore = ViewBindings.findChildViewById(rootView, id);
      if (roundScore == null) {
        break missingId;
      }

      id = R.id.score_controls;
      LinearLayoutCompat scoreControls = ViewBindings.findChildViewById(rootView, id);
      if (scoreControls == null) {
        break missingId;
      }

      // Needs a FrameLayout root; another root type throws ClassCastException after all children
      // were found.
      return new ScoreCellBinding((FrameLayout) rootView, closeControls, deleteRound, deleteRoundIcon,
          editRound, editRoundIcon, player1Score, player2Score, roundNumber, roundScore,
          scoreControls);
    }
    // Example: if only edit_round_icon is missing, the first four lookups succeed and the message
    // names edit_round_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
