/*
 * Wraps one cell_recent_room row. Its root must be a LinearLayoutCompat containing the text views
 * game_declaration, game_type, started_since, team_1 and team_2, plus an inner LinearLayoutCompat,
 * history_cell_content. inflate creates the row without attaching it, adds it to parent if asked,
 * and passes the new root to bind. bind fills the public final fields or throws a
 * NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import net.weltanex.belotescore.R;

public final class RecentRoomCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView gameDeclaration;

  @NonNull
  public final AppCompatTextView gameType;

  @NonNull
  public final LinearLayoutCompat historyCellContent;

  @NonNull
  public final AppCompatTextView startedSince;

  @NonNull
  public final AppCompatTextView team1;

  @NonNull
  public final AppCompatTextView team2;

  /**
   * Called only by bind, with every view non-null. In that call, rootView and rootLayout are the
   * same object.
   */
  private RecentRoomCellBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView gameDeclaration, @NonNull AppCompatTextView gameType,
      @NonNull LinearLayoutCompat rootLayout, @NonNull LinearLayoutCompat historyCellContent,
      @NonNull AppCompatTextView startedSince, @NonNull AppCompatTextView team1,
      @NonNull AppCompatTextView team2) {
    this.rootView = rootView;
    this.gameDeclaration = gameDeclaration;
    this.gameType = gameType;
    this.historyCellContent = historyCellContent;
    this.startedSince = startedSince;
    this.team1 = team1;
    this.team2 = team2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentRoomCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row detached, so the returned root is the row itself. A non-null
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.cell_recent_room, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent cannot reach addView, so that combination requires
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentRoomCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_declaration;
      AppCompatTextView gameDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (gameDeclaration == null) {
        break missingId;
      }

      id = R.id.game_type;
      AppCompatTextView gameType = ViewBindings.findChildViewById(rootView, id);
      if (gameType == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a LinearLayoutCompat throws a
      // ClassCastException here, after game_declaration and game_type were found but before
      // history_cell_content is checked.
      LinearLayoutCompat rootLayout_ = (LinearLayoutCompat) rootView;

      id = R.id.history_cell_content;
      LinearLayoutCompat historyCellContent = ViewBindings.findChildViewById(rootView, id);
      if (historyCellContent == null) {
        break missingId;
      }

      id = R.id.started_since;
      AppCompatTextView startedSince = ViewBindings.findChildViewById(rootView, id);
      if (startedSince == null) {
        break missingId;
      }

      id = R.id.team_1;
      AppCompatTextView team1 = ViewBindings.findChildViewById(rootView, id);
      if (team1 == null) {
        break missingId;
      }

      id = R.id.team_2;
      AppCompatTextView team2 = ViewBindings.findChildViewById(rootView, id);
      if (team2 == null) {
        break missingId;
      }

      // rootView is cast a second time here, and it is the same object as rootLayout_.
      return new RecentRoomCellBinding((LinearLayoutCompat) rootView, gameDeclaration, gameType,
          rootLayout_, historyCellContent, startedSince, team1, team2);
    }
    // Ids are checked in name order, so if team_1 and team_2 are both missing, id holds the team_1
    // id and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
