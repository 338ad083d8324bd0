/*
 * Binds the team-selection form to its two StickyHintEditText inputs, one per team, with the
 * layout inflated straight into a caller's container. inflate adds the layout's views to parent
 * and then runs bind on parent itself, so getRoot returns that container rather than a separate
 * view. bind looks the inputs up in order and throws when one is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.StickyHintEditText;

/**
 * Перечитанный из макета класс привязки представления view, описанного в файле
 * <code>res/layout/custom_form_team_selection.xml</code>.
 */
@SuppressWarnings("ALL")
public final class CustomFormTeamSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StickyHintEditText team1Input;

  @NonNull
  public final StickyHintEditText team2Input;

  private CustomFormTeamSelectionBinding(@NonNull View rootView,
      @NonNull StickyHintEditText team1Input, @NonNull StickyHintEditText team2Input) {
    this.rootView = rootView;
    this.team1Input = team1Input;
    this.team2Input = team2Input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormTeamSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views go directly into it; a null container fails
    // here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, the inflater attaches the views to parent, so
    // calling this twice on one container adds the inputs twice.
    inflater.inflate(R.layout.custom_form_team_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomFormTeamSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run team_1 then team_2; if both are missing, the exception names team_1, because id
    // is left at the first ID that failed.
    missingId: {
      id = R.id.team_1;
      StickyHintEditText team1Input = ViewBindings.findChildViewById(rootView, id);
      if (team1Input == null) {
        break missingId;
      }

      id = R.id.team_2;
      StickyHintEditText team2Input = ViewBindings.findChildViewById(rootView, id);
      if (team2Input == null) {
        break missingId;
      }

      return new CustomFormTeamSelectionBinding(rootView, team1Input, team2Input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
