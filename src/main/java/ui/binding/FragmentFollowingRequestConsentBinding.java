/*
 * Binds the following request consent dialog, whose root is a LinearLayoutCompat. inflate creates
 * the layout without attaching it, optionally adds it to the parent, and then binds the created
 * view rather than the parent. bind requires four radio buttons, a radio group, a recycler view,
 * an icon and three text views. It casts the root only after every child is found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.weltanex.belotescore.R;

public final class FragmentFollowingRequestConsentBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton allTheGamesWithOnePlayer;

  @NonNull
  public final RecyclerView allowedPlayers;

  @NonNull
  public final AppCompatTextView okButton;

  @NonNull
  public final RadioGroup requestFollowingConsentGroup;

  @NonNull
  public final AppCompatTextView requestMessage;

  /**
   * Argument order follows the lookup order in bind, with the root first.
   */
  private FragmentFollowingRequestConsentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton allTheGames, @NonNull RadioButton allTheGamesWithOnePlayer,
      @NonNull RecyclerView allowedPlayers, @NonNull RadioButton denyAccess,
      @NonNull AppCompatImageView dialogIcon, @NonNull AppCompatTextView dialogLabel,
      @NonNull AppCompatTextView okButton, @NonNull RadioButton onlyThisGame,
      @NonNull RadioGroup requestFollowingConsentGroup, @NonNull AppCompatTextView requestMessage) {
    this.rootView = rootView;
    this.allTheGamesWithOnePlayer = allTheGamesWithOnePlayer;
    this.allowedPlayers = allowedPlayers;
    this.okButton = okButton;
    this.requestFollowingConsentGroup = requestFollowingConsentGroup;
    this.requestMessage = requestMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingRequestConsentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout parameters
    // without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_following_request_consent, parent, false);
    // Adding here instead of through inflate gives callers, such as a fragment whose container
    // attaches views itself, a way to skip the attach step.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the newly created view, so getRoot returns it and not parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingRequestConsentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_the_games;
      RadioButton allTheGames = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (allTheGames == null) {
        break missingId;
      }

      id = R.id.all_the_games_with_one_player;
      RadioButton allTheGamesWithOnePlayer = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (allTheGamesWithOnePlayer == null) {
        break missingId;
      }

      id = R.id.allowed_players;
      RecyclerView allowedPlayers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (allowedPlayers == null) {
        break missingId;
      }

      id = R.id.deny_access;
      RadioButton denyAccess = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (denyAccess == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      AppCompatImageView dialogIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_label;
      AppCompatTextView dialogLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogLabel == null) {
        break missingId;
      }

      // The id is ok, while the field is okButton and typed as a text view.
      id = R.id.ok;
      AppCompatTextView okButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.only_this_game;
      RadioButton onlyThisGame = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (onlyThisGame == null) {
        break missingId;
      }

      id = R.id.request_following_consent_group;
      RadioGroup requestFollowingConsentGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (requestFollowingConsentGroup == null) {
        break missingId;
      }

      // The dialog_icon, dialog_label and ok ids also occur in the broadcast dialog; each lookup
      // is scoped to this rootView, so the bindings do not see each other's views.
      id = R.id.request_message;
      AppCompatTextView requestMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (requestMessage == null) {
        break missingId;
      }

      // The cast of rootView comes after all ten lookups, so a root of another class throws
      // ClassCastException only once every child has been found.
      return new FragmentFollowingRequestConsentBinding((LinearLayoutCompat) rootView, allTheGames,
          allTheGamesWithOnePlayer, allowedPlayers, denyAccess, dialogIcon, dialogLabel, okButton,
          onlyThisGame, requestFollowingConsentGroup, requestMessage);
    }
    // The id left by the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
