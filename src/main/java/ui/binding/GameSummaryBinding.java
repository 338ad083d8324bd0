/*
 * Binds the game_summary merge layout, whose views have no root of their own. inflate merges them
 * straight into the given parent, and bind then looks up the five views in it by id. getRoot
 * therefore returns a view the layout does not own. Missing views are reported by resource name in
 * a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

/** View binding for the game_summary merge layout; the root is the parent it is merged into. */
public final class GameSummaryBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull public final AppCompatTextView titleView;

    @NonNull public final AppCompatImageView closeButton;

    @NonNull public final AppCompatTextView scoreView;

    @NonNull public final RecyclerView scoreList;

    @NonNull public final AppCompatButton shareButton;

    private GameSummaryBinding(@NonNull View rootView, @NonNull AppCompatTextView titleView,
            @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView scoreView,
            @NonNull RecyclerView scoreList, @NonNull AppCompatButton shareButton) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.scoreView = scoreView;
        this.scoreList = scoreList;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** A merge layout needs a parent: its views are added to it. */
    @NonNull
    public static GameSummaryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout cannot be inflated without a parent, so a null one is rejected before the
        // inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent and no attach flag the inflater attaches, so the merged children become
        // children of parent.
        inflater.inflate(R.layout.game_summary, parent);
        return bind(parent);
    }

    @NonNull
    public static GameSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in layout order and stop at the first missing view; id always holds the id
        // just searched, which is the one reported after a break.
        missingId: {
            id = R.id.title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.score_view;
            AppCompatTextView scoreView = ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.score_list;
            RecyclerView scoreList = ViewBindings.findChildViewById(rootView, id);
            if (scoreList == null) {
                break missingId;
            }

            id = R.id.share_button;
            AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // rootView is stored without a cast because it is whatever parent the views were
            // merged into.
            return new GameSummaryBinding(rootView, titleView, closeButton, scoreView, scoreList, shareButton);
        }
        // Turns the missing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
