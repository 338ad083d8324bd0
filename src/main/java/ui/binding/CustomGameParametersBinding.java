/*
 * Binds the game-parameters panel to ten typed fields: the dealer label, a dealing-direction check
 * box, the end-of-game label, its input and that input's container, four player radio buttons and
 * their RadioGroup. The layout is inflated into a caller-supplied container, and inflate passes
 * that container to bind, so the container itself becomes the root. bind resolves each ID in a
 * fixed order, keeping the current one in id, and builds the binding only when all ten are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.EndGameValueEditText;

/**
 * Перечитанный из макета класс привязки представления view, описанного в файле
 * <code>res/layout/custom_game_parameters.xml</code>.
 */
@SuppressWarnings("ALL")
public final class CustomGameParametersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView dealerLabel;

  @NonNull
  public final AppCompatCheckBox dealingDirectionCheckbox;

  @NonNull
  public final AppCompatTextView endOfGameLabel;

  /**
   * Custom EndGameValueEditText bound from the ID end_of_the_game_edit; the field name drops the
   * "the" that the ID carries, so search by the ID when tracing it in bind.
   */
  @NonNull
  public final EndGameValueEditText endOfGameEdit;

  @NonNull
  public final LinearLayoutCompat endOfGameEditContainer;

  /**
   * Each player button is held as its own field besides playerGroup, giving direct access both to
   * a single button and to the group as a whole.
   */
  @NonNull
  public final AppCompatRadioButton player1Button;

  @NonNull
  public final AppCompatRadioButton player2Button;

  @NonNull
  public final AppCompatRadioButton player3Button;

  @NonNull
  public final AppCompatRadioButton player4Button;

  @NonNull
  public final RadioGroup playerGroup;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already been
   * checked against null there.
   */
  private CustomGameParametersBinding(@NonNull View rootView, @NonNull AppCompatTextView dealerLabel,
      @NonNull AppCompatCheckBox dealingDirectionCheckbox, @NonNull AppCompatTextView endOfGameLabel,
      @NonNull EndGameValueEditText endOfGameEdit,
      @NonNull LinearLayoutCompat endOfGameEditContainer,
      @NonNull AppCompatRadioButton player1Button, @NonNull AppCompatRadioButton player2Button,
      @NonNull AppCompatRadioButton player3Button, @NonNull AppCompatRadioButton player4Button,
      @NonNull RadioGroup playerGroup) {
    this.rootView = rootView;
    this.dealerLabel = dealerLabel;
    this.dealingDirectionCheckbox = dealingDirectionCheckbox;
    this.endOfGameLabel = endOfGameLabel;
    this.endOfGameEdit = endOfGameEdit;
    this.endOfGameEditContainer = endOfGameEditContainer;
    this.player1Button = player1Button;
    this.player2Button = player2Button;
    this.player3Button = player3Button;
    this.player4Button = player4Button;
    this.playerGroup = playerGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGameParametersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null container is rejected up front with the message "parent", since the layout is
    // inflated into it and it then serves as the root.
    Objects.requireNonNull(parent, "parent");
    // Because a non-null root is passed without an attach flag, the inflater attaches the views to
    // parent and returns parent, not a new view.
    inflater.inflate(R.layout.custom_game_parameters, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomGameParametersBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break leaves id on the view that was not
    // found; for example, if player_3 is absent, the exception names player_3 and player_4 and
    // player_group are never searched.
    missingId: {
      id = R.id.current_round_dealer_label;
      AppCompatTextView dealerLabel = ViewBindings.findChildViewById(rootView, id);
      if (dealerLabel == null) {
        break missingId;
      }

      id = R.id.dealing_direction_checkbox;
      AppCompatCheckBox dealingDirectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dealingDirectionCheckbox == null) {
        break missingId;
      }

      id = R.id.end_of_game_label;
      AppCompatTextView endOfGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (endOfGameLabel == null) {
        break missingId;
      }

      id = R.id.end_of_the_game_edit;
      EndGameValueEditText endOfGameEdit = ViewBindings.findChildViewById(rootView, id);
      if (endOfGameEdit == null) {
        break missingId;
      }

      id = R.id.end_of_the_game_edit_container;
      LinearLayoutCompat endOfGameEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (endOfGameEditContainer == null) {
        break missingId;
      }

      id = R.id.player_1;
      AppCompatRadioButton player1Button = ViewBindings.findChildViewById(rootView, id);
      if (player1Button == null) {
        break missingId;
      }

      id = R.id.player_2;
      AppCompatRadioButton player2Button = ViewBindings.findChildViewById(rootView, id);
      if (player2Button == null) {
        break missingId;
      }

      id = R.id.player_3;
      AppCompatRadioButton player3Button = ViewBindings.findChildViewById(rootView, id);
      if (player3Button == null) {
        break missingId;
      }

      id = R.id.player_4;
      AppCompatRadioButton player4Button = ViewBindings.findChildViewById(rootView, id);
      if (player4Button == null) {
        break missingId;
      }

      id = R.id.player_group;
      RadioGroup playerGroup = ViewBindings.findChildViewById(rootView, id);
      if (playerGroup == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; rootView is stored as a plain View with no
      // cast, so any container type works as the root.
      return new CustomGameParametersBinding(rootView, dealerLabel, dealingDirectionCheckbox,
          endOfGameLabel, endOfGameEdit, endOfGameEditContainer, player1Button, player2Button,
          player3Button, player4Button, playerGroup);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
