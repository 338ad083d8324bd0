/*
 * Wraps the game history screen: a FrameLayout holding a loading progress bar and a RecyclerView.
 * inflate builds the layout unattached and adds it to the parent only when asked, then binds
 * against the new root. bind checks both children, throws on the first one missing, and casts the
 * root to FrameLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

public final class GameHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final RecyclerView gameHistoryRecyclerView;

  private GameHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar loading, @NonNull RecyclerView gameHistoryRecyclerView) {
    this.rootView = rootView;
    this.loading = loading;
    this.gameHistoryRecyclerView = gameHistoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters without
    // attaching the view; attaching is done on the next line only when requested.
    View root = inflater.inflate(R.layout.fragment_game_history, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that flag should be true only with a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The progress bar's ID is fragment_history_loading, although the field is called loading.
      id = R.id.fragment_history_loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.game_history_recycler_view;
      RecyclerView gameHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameHistoryRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException, even when both children were found.
      return new GameHistoryBinding((FrameLayout) rootView, loading, gameHistoryRecyclerView);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
