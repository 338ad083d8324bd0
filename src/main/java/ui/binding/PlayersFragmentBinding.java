/*
 * Binds the players screen, a FrameLayout holding a ContentLoadingProgressBar and a RecyclerView.
 * inflate builds the layout without attaching it, adds it to parent when asked, and passes the new
 * root to bind. bind looks up the two views in order and casts the root to FrameLayout.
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

public final class PlayersFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar loadingIndicator;

    @NonNull
    public final RecyclerView playersRecyclerView;

    private PlayersFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ContentLoadingProgressBar loadingIndicator,
            @NonNull RecyclerView playersRecyclerView) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.playersRecyclerView = playersRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayersFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. Attaching is left to the attachToParent check, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_players, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayersFragmentBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first one missing is reported below.
        int id;
        missingId: {
            // The field name loadingIndicator differs from its layout ID fragment_player_loading;
            // error messages show the layout ID.
            id = R.id.fragment_player_loading;
            ContentLoadingProgressBar loadingIndicator = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.players_recycler_view;
            RecyclerView playersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (playersRecyclerView == null) {
                break missingId;
            }

            // A layout whose root is not a FrameLayout passes both lookups and then fails this
            // cast with ClassCastException.
            return new PlayersFragmentBinding((FrameLayout) rootView, loadingIndicator,
                    playersRecyclerView);
        }
        // If fragment_player_loading is missing, the recycler view is never looked up, so only
        // that one ID is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
