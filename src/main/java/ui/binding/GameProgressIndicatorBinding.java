/*
 * Binds the two views of a progress indicator layout whose contents are inflated directly into a
 * caller's parent. inflate adds the layout into that parent and then binds the parent itself, so
 * getRoot returns the parent, not a view from the layout. bind needs both ids below the root,
 * checked done first, and throws for the first one missing.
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

/** View binding for the custom_game_progess_indicator layout, merged into its parent. */
public final class GameProgressIndicatorBinding implements ViewBinding {

    /**
     * Typed as plain View because it is whatever bind received; after inflate it is the caller's
     * parent, so no cast is made.
     */
    @NonNull
    private final View rootView;

    @NonNull public final View gameProgressIndicatorDone;

    @NonNull public final View gameProgressIndicatorLeft;

    private GameProgressIndicatorBinding(
            @NonNull View rootView,
            @NonNull View gameProgressIndicatorDone,
            @NonNull View gameProgressIndicatorLeft) {
        this.rootView = rootView;
        this.gameProgressIndicatorDone = gameProgressIndicatorDone;
        this.gameProgressIndicatorLeft = gameProgressIndicatorLeft;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameProgressIndicatorBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A parent is required because the two-argument inflate attaches the layout's views to it.
        // A null parent fails here with the message "parent".
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.custom_game_progess_indicator, parent);
        // bind gets the parent, so the lookups search everything below the parent, not only the
        // views this layout just added.
        return bind(parent);
    }

    @NonNull
    public static GameProgressIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.game_progress_indicator_done;
            View gameProgressIndicatorDone = ViewBindings.findChildViewById(rootView, id);
            if (gameProgressIndicatorDone == null) {
                break missingId;
            }

            id = R.id.game_progress_indicator_left;
            View gameProgressIndicatorLeft = ViewBindings.findChildViewById(rootView, id);
            if (gameProgressIndicatorLeft == null) {
                break missingId;
            }

            // Neither lookup is cast to a specific class, so any view type with these ids is
            // accepted.
            return new GameProgressIndicatorBinding(
                    rootView, gameProgressIndicatorDone, gameProgressIndicatorLeft);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
