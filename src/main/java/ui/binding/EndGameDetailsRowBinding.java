/*
 * Binds one row of the end-of-game details table, a LinearLayoutCompat holding five text views for
 * the player name and the won, lost, tie and total round counts. inflate creates the row under
 * parent without attaching it, optionally adds it, and passes the row to bind. bind resolves the
 * five views or throws a NullPointerException naming the first missing ID.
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

import net.weltanex.belotescore.R;

/**
 * Перечитанный из макета класс привязки представления view, описанного в файле
 * <code>res/layout/cell_end_game_details_row.xml</code>.
 */
@SuppressWarnings("ALL")
public final class EndGameDetailsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView lostRoundCount;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final AppCompatTextView tieRoundCount;

  @NonNull
  public final AppCompatTextView totalRoundCount;

  @NonNull
  public final AppCompatTextView wonRoundCount;

  /**
   * Private, so rows are built only through bind after every view lookup has succeeded.
   */
  private EndGameDetailsRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView lostRoundCount, @NonNull AppCompatTextView playerName,
      @NonNull AppCompatTextView tieRoundCount, @NonNull AppCompatTextView totalRoundCount,
      @NonNull AppCompatTextView wonRoundCount) {
    this.rootView = rootView;
    this.lostRoundCount = lostRoundCount;
    this.playerName = playerName;
    this.tieRoundCount = tieRoundCount;
    this.totalRoundCount = totalRoundCount;
    this.wonRoundCount = wonRoundCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EndGameDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row itself instead of parent, so bind receives the
    // LinearLayoutCompat it casts; parent still supplies layout params for the row.
    View root = inflater.inflate(R.layout.cell_end_game_details_row, parent, false);
    // When attachToParent is false, the row is returned detached and the caller has to add it to a
    // parent itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndGameDetailsRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order lost, player name, tie, total, won; id holds the current ID, so the
    // thrown message names the first one missing.
    missingId: {
      id = R.id.lost_round_count;
      AppCompatTextView lostRoundCount = ViewBindings.findChildViewById(rootView, id);
      if (lostRoundCount == null) {
        break missingId;
      }

      id = R.id.player_name;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.tie_round_count;
      AppCompatTextView tieRoundCount = ViewBindings.findChildViewById(rootView, id);
      if (tieRoundCount == null) {
        break missingId;
      }

      id = R.id.total_round_count;
      AppCompatTextView totalRoundCount = ViewBindings.findChildViewById(rootView, id);
      if (totalRoundCount == null) {
        break missingId;
      }

      id = R.id.won_round_count;
      AppCompatTextView wonRoundCount = ViewBindings.findChildViewById(rootView, id);
      if (wonRoundCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // LinearLayoutCompat, such as a view inflated from another layout.
      return new EndGameDetailsRowBinding((LinearLayoutCompat) rootView, lostRoundCount,
          playerName, tieRoundCount, totalRoundCount, wonRoundCount);
    }
    // The numeric ID becomes a package:type/entry name here, so a missing tie_round_count yields a
    // message ending in id/tie_round_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
