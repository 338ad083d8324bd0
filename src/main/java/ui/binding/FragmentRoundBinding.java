/*
 * Binds the round-entry screen, rooted at a ConstraintLayout, to its views. These are the app bar
 * as a nested AppBarBinding; paired team-one and team-two SelectionButtons for taker, annonces,
 * capot and jallalor; two player buttons per taker team; score inputs; total labels; a coinche
 * selector, a suit selector and a one-line numeric keyboard; a validate text view; and the
 * containers around them. inflate builds the tree under parent and hands its root to bind, which
 * resolves every ID in a fixed order and only then calls the private constructor. A missing ID
 * stops the lookups and raises a NullPointerException naming that ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.CoincheSelector;
import net.weltanex.belotescore.ui.custom.NumericKeyboardOnOneLine;
import net.weltanex.belotescore.ui.custom.SuitSelector;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;

/**
 * Перечитанный из макета класс привязки представления view, описанного в файле
 * <code>res/layout/fragment_round.xml</code>.
 */
@SuppressWarnings("ALL")
public final class FragmentRoundBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout annoncesContainer;

  @NonNull
  public final SelectionButton annoncesTeam1;

  @NonNull
  public final SelectionButton annoncesTeam2;

  /**
   * Unlike the other fields, this holds a child binding built by AppBarBinding.bind from the view
   * with ID app_bar, so the app bar's own views are reached through this object rather than
   * directly.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ConstraintLayout jallalorContainer;

  @NonNull
  public final AppCompatTextView jallalorLabel;

  @NonNull
  public final SelectionButton jallalorTeam1;

  @NonNull
  public final SelectionButton jallalorTeam2;

  /**
   * Bound from the ID button_validate; in bind and in the constructor parameter it goes by
   * buttonValidate, so search for that name when tracing it.
   */
  @NonNull
  public final AppCompatTextView validateButton;

  @NonNull
  public final ConstraintLayout capotContainer;

  @NonNull
  public final SelectionButton capotTeam1;

  @NonNull
  public final SelectionButton capotTeam2;

  @NonNull
  public final CoincheSelector contractCoincheSelector;

  @NonNull
  public final NumericKeyboardOnOneLine numericKeyboard;

  @NonNull
  public final ConstraintLayout playerPreneurContainer;

  @NonNull
  public final ConstraintLayout scoreContainer;

  /**
   * Scores are AppCompatEditText, so getText returns an Editable that has to be parsed before use
   * as a number.
   */
  @NonNull
  public final AppCompatEditText scoreTeam1;

  @NonNull
  public final AppCompatEditText scoreTeam2;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View scoreTotalSeparator;

  @NonNull
  public final SuitSelector suitSelector;

  /**
   * Taker buttons come as a team-level pair plus two player buttons per team, six in all, each
   * bound from its own ID.
   */
  @NonNull
  public final SelectionButton takerTeam1;

  @NonNull
  public final SelectionButton takerTeam1Player1;

  @NonNull
  public final SelectionButton takerTeam1Player2;

  @NonNull
  public final SelectionButton takerTeam2;

  @NonNull
  public final SelectionButton takerTeam2Player1;

  @NonNull
  public final SelectionButton takerTeam2Player2;

  @NonNull
  public final ConstraintLayout teamPreneurContainer;

  @NonNull
  public final ConstraintLayout totalContainer;

  @NonNull
  public final AppCompatTextView totalTeam1;

  @NonNull
  public final AppCompatTextView totalTeam2;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout annoncesContainer, @NonNull SelectionButton annoncesTeam1,
      @NonNull SelectionButton annoncesTeam2, @NonNull AppBarBinding appBar,
      @NonNull ConstraintLayout jallalorContainer, @NonNull AppCompatTextView jallalorLabel,
      @NonNull SelectionButton jallalorTeam1, @NonNull SelectionButton jallalorTeam2,
      @NonNull AppCompatTextView buttonValidate, @NonNull ConstraintLayout capotContainer,
      @NonNull SelectionButton capotTeam1, @NonNull SelectionButton capotTeam2,
      @NonNull CoincheSelector contractCoincheSelector, @NonNull NumericKeyboardOnOneLine numericKeyboard,
      @NonNull ConstraintLayout playerPreneurContainer, @NonNull ConstraintLayout scoreContainer,
      @NonNull LinearLayoutCompat scoreLayout,
      @NonNull AppCompatEditText scoreTeam1, @NonNull AppCompatEditText scoreTeam2,
      @NonNull View scoreTotalSeparator, @NonNull SuitSelector suitSelector,
      @NonNull SelectionButton takerTeam1, @NonNull SelectionButton takerTeam1Player1,
      @NonNull SelectionButton takerTeam1Player2, @NonNull SelectionButton takerTeam2,
      @NonNull SelectionButton takerTeam2Player1, @NonNull SelectionButton takerTeam2Player2,
      @NonNull ConstraintLayout teamPreneurContainer, @NonNull ConstraintLayout totalContainer,
      @NonNull AppCompatTextView totalTeam1, @NonNull AppCompatTextView totalTeam2) {
    this.rootView = rootView;
    this.annoncesContainer = annoncesContainer;
    this.annoncesTeam1 = annoncesTeam1;
    this.annoncesTeam2 = annoncesTeam2;
    this.appBar = appBar;
    this.jallalorContainer = jallalorContainer;
    this.jallalorLabel = jallalorLabel;
    this.jallalorTeam1 = jallalorTeam1;
    this.jallalorTeam2 = jallalorTeam2;
    this.validateButton = buttonValidate;
    this.capotContainer = capotContainer;
    this.capotTeam1 = capotTeam1;
    this.capotTeam2 = capotTeam2;
    this.contractCoincheSelector = contractCoincheSelector;
    this.numericKeyboard = numericKeyboard;
    this.playerPreneurContainer = playerPreneurContainer;
    this.scoreContainer = scoreContainer;
    this.scoreTeam1 = scoreTeam1;
    this.scoreTeam2 = scoreTeam2;
    this.scoreTotalSeparator = scoreTotalSeparator;
    this.suitSelector = suitSelector;
    this.takerTeam1 = takerTeam1;
    this.takerTeam1Player1 = takerTeam1Player1;
    this.takerTeam1Player2 = takerTeam1Player2;
    this.takerTeam2 = takerTeam2;
    this.takerTeam2Player1 = takerTeam2Player1;
    this.takerTeam2Player2 = takerTeam2Player2;
    this.teamPreneurContainer = teamPreneurContainer;
    this.totalContainer = totalContainer;
    this.totalTeam1 = totalTeam1;
    this.totalTeam2 = totalTeam2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the fragment root itself; with true it would return
    // parent, and the ConstraintLayout cast in bind would then be applied to parent.
    View root = inflater.inflate(R.layout.fragment_round, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation attaches it just as inflating with attachToRoot
      // true would, while root keeps pointing at the inflated layout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoundBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so whichever break fires, the message reports that ID; of the
    // 31 lookups, only the first missing one is reported, and the lookups after it never run.
    missingId: {
      id = R.id.annonces_container;
      ConstraintLayout annoncesContainer = ViewBindings.findChildViewById(rootView, id);
      if (annoncesContainer == null) {
        break missingId;
      }

      id = R.id.annonces_team1;
      SelectionButton annoncesTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (annoncesTeam1 == null) {
        break missingId;
      }

      id = R.id.annonces_team2;
      SelectionButton annoncesTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (annoncesTeam2 == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // The app bar is fetched as a plain View and then wrapped by AppBarBinding.bind, so its
      // inner views are resolved by that class rather than here.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so its work is already done even if a
      // later ID turns out to be missing.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.jallalor_container;
      ConstraintLayout jallalorContainer = ViewBindings.findChildViewById(rootView, id);
      if (jallalorContainer == null) {
        break missingId;
      }

      id = R.id.jallalor_label;
      AppCompatTextView jallalorLabel = ViewBindings.findChildViewById(rootView, id);
      if (jallalorLabel == null) {
        break missingId;
      }

      id = R.id.jallalor_team1;
      SelectionButton jallalorTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (jallalorTeam1 == null) {
        break missingId;
      }

      id = R.id.jallalor_team2;
      SelectionButton jallalorTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (jallalorTeam2 == null) {
        break missingId;
      }

      id = R.id.button_validate;
      // Typed AppCompatTextView rather than a button class, so any click behavior comes from
      // listeners set on this view.
      AppCompatTextView buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      id = R.id.capot_container;
      ConstraintLayout capotContainer = ViewBindings.findChildViewById(rootView, id);
      if (capotContainer == null) {
        break missingId;
      }

      id = R.id.capot_team1;
      SelectionButton capotTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (capotTeam1 == null) {
        break missingId;
      }

      id = R.id.capot_team2;
      SelectionButton capotTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (capotTeam2 == null) {
        break missingId;
      }

      id = R.id.contract_coinche_selector;
      CoincheSelector contractCoincheSelector = ViewBindings.findChildViewById(rootView, id);
      if (contractCoincheSelector == null) {
        break missingId;
      }

      id = R.id.numeric_keyboard;
      NumericKeyboardOnOneLine numericKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numericKeyboard == null) {
        break missingId;
      }

      id = R.id.player_preneur_container;
      ConstraintLayout playerPreneurContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerPreneurContainer == null) {
        break missingId;
      }

      id = R.id.score_container;
      ConstraintLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayoutCompat scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.score_team1;
      AppCompatEditText scoreTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreTeam1 == null) {
        break missingId;
      }

      id = R.id.score_team2;
      AppCompatEditText scoreTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreTeam2 == null) {
        break missingId;
      }

      id = R.id.score_total_separator;
      // The separator is bound as View, which matches whatever widget type the layout places under
      // that ID.
      View scoreTotalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scoreTotalSeparator == null) {
        break missingId;
      }

      id = R.id.suit_selector;
      SuitSelector suitSelector = ViewBindings.findChildViewById(rootView, id);
      if (suitSelector == null) {
        break missingId;
      }

      id = R.id.taker_team1;
      SelectionButton takerTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (takerTeam1 == null) {
        break missingId;
      }

      id = R.id.taker_team1_player1;
      SelectionButton takerTeam1Player1 = ViewBindings.findChildViewById(rootView, id);
      if (takerTeam1Player1 == null) {
        break missingId;
      }

      id = R.id.taker_team1_player2;
      SelectionButton takerTeam1Player2 = ViewBindings.findChildViewById(rootView, id);
      if (takerTeam1Player2 == null) {
        break missingId;
      }

      id = R.id.taker_team2;
      SelectionButton takerTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (takerTeam2 == null) {
        break missingId;
      }

      id = R.id.taker_team2_player1;
      SelectionButton takerTeam2Player1 = ViewBindings.findChildViewById(rootView, id);
      if (takerTeam2Player1 == null) {
        break missingId;
      }

      id = R.id.taker_team2_player2;
      SelectionButton takerTeam2Player2 = ViewBindings.findChildViewById(rootView, id);
      if (takerTeam2Player2 == null) {
        break missingId;
      }

      id = R.id.team_preneur_container;
      ConstraintLayout teamPreneurContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamPreneurContainer == null) {
        break missingId;
      }

      id = R.id.total_container;
      ConstraintLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalContainer == null) {
        break missingId;
      }

      id = R.id.total_team1;
      AppCompatTextView totalTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (totalTeam1 == null) {
        break missingId;
      }

      id = R.id.total_team2;
      AppCompatTextView totalTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (totalTeam2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; many arguments share a
      // type, such as the SelectionButton pairs, so a swap still compiles and silently crosses
      // fields. The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentRoundBinding((ConstraintLayout) rootView, annoncesContainer, annoncesTeam1,
          annoncesTeam2, binding_appBar, jallalorContainer, jallalorLabel, jallalorTeam1, jallalorTeam2,
          buttonValidate, capotContainer, capotTeam1, capotTeam2, contractCoincheSelector,
          numericKeyboard, playerPreneurContainer, scoreContainer, scoreLayout, scoreTeam1, scoreTeam2,
          scoreTotalSeparator, suitSelector, takerTeam1, takerTeam1Player1, takerTeam1Player2,
          takerTeam2, takerTeam2Player1, takerTeam2Player2, teamPreneurContainer, totalContainer,
          totalTeam1, totalTeam2);
    }
    // getResourceName converts the failing ID into a package:type/entry name, so a missing
    // capot_team2, for example, yields a message ending in id/capot_team2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
