/*
 * Wraps the screen for following games: entry fields for an access code and a nickname, send and
 * cancel buttons, a loading area with a message, and a recent rooms list with its own progress bar
 * and error text. inflate creates the layout unattached, optionally adds it to the parent, and
 * binds against the new root. bind requires all fourteen children in a fixed order and throws on
 * the first one missing, but exposes only nine of them as fields. The root is cast to
 * LinearLayoutCompat.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

public final class GamesFollowingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText accessCode;

  @NonNull
  public final AppCompatButton cancelRequest;

  @NonNull
  public final LinearLayoutCompat loadingContainer;

  @NonNull
  public final AppCompatTextView loadingMessage;

  @NonNull
  public final AppCompatEditText nickname;

  @NonNull
  public final RecyclerView recentRooms;

  @NonNull
  public final AppCompatTextView recentRoomsError;

  @NonNull
  public final ContentLoadingProgressBar recentRoomsLoading;

  @NonNull
  public final AppCompatButton sendRequest;

  /**
   * Takes all fourteen found views so bind cannot create an instance until every one exists; only
   * the nine assigned below are reachable afterwards.
   */
  private GamesFollowingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText accessCode, @NonNull AppCompatButton cancelRequest,
      @NonNull ContentLoadingProgressBar loading, @NonNull LinearLayoutCompat loadingContainer,
      @NonNull AppCompatTextView loadingMessage, @NonNull AppCompatEditText nickname,
      @NonNull RecyclerView recentRooms, @NonNull CardView recentRoomsContainer,
      @NonNull AppCompatTextView recentRoomsError, @NonNull AppCompatTextView recentRoomsLabel,
      @NonNull ContentLoadingProgressBar recentRoomsLoading, @NonNull CardView requestContainer,
      @NonNull AppCompatTextView requestTitle, @NonNull AppCompatButton sendRequest) {
    this.rootView = rootView;
    this.accessCode = accessCode;
    this.cancelRequest = cancelRequest;
    this.loadingContainer = loadingContainer;
    this.loadingMessage = loadingMessage;
    this.nickname = nickname;
    this.recentRooms = recentRooms;
    this.recentRoomsError = recentRoomsError;
    this.recentRoomsLoading = recentRoomsLoading;
    this.sendRequest = sendRequest;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters, but the view is attached only on the next
    // line, when requested.
    View root = inflater.inflate(R.layout.fragment_games_following, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesFollowingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order: access code, cancel, loading, its container and message, nickname, recent
    // rooms list, container, error, label and loading, then request container, title and send. For
    // example, if only request_title is missing, the first twelve lookups succeed and the error
    // names request_title.
    missingId: {
      id = R.id.access_code;
      AppCompatEditText accessCode = ViewBindings.findChildViewById(rootView, id);
      if (accessCode == null) {
        break missingId;
      }

      id = R.id.cancel_request;
      AppCompatButton cancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequest == null) {
        break missingId;
      }

      // This plain loading ID is a different view from recent_rooms_loading; both must exist.
      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayoutCompat loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_message;
      AppCompatTextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatEditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.recent_rooms;
      RecyclerView recentRooms = ViewBindings.findChildViewById(rootView, id);
      if (recentRooms == null) {
        break missingId;
      }

      id = R.id.recent_rooms_container;
      CardView recentRoomsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentRoomsContainer == null) {
        break missingId;
      }

      id = R.id.recent_rooms_error;
      AppCompatTextView recentRoomsError = ViewBindings.findChildViewById(rootView, id);
      if (recentRoomsError == null) {
        break missingId;
      }

      id = R.id.recent_rooms_label;
      AppCompatTextView recentRoomsLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentRoomsLabel == null) {
        break missingId;
      }

      id = R.id.recent_rooms_loading;
      ContentLoadingProgressBar recentRoomsLoading = ViewBindings.findChildViewById(rootView, id);
      if (recentRoomsLoading == null) {
        break missingId;
      }

      id = R.id.request_container;
      CardView requestContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestContainer == null) {
        break missingId;
      }

      id = R.id.request_title;
      AppCompatTextView requestTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTitle == null) {
        break missingId;
      }

      id = R.id.send_request;
      AppCompatButton sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after all
      // the lookups have succeeded.
      return new GamesFollowingBinding((LinearLayoutCompat) rootView, accessCode, cancelRequest,
          loading, loadingContainer, loadingMessage, nickname, recentRooms, recentRoomsContainer,
          recentRoomsError, recentRoomsLabel, recentRoomsLoading, requestContainer, requestTitle,
          sendRequest);
    }
    // id still holds the ID from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
