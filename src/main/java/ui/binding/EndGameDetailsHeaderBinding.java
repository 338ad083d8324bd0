/*
 * Binds the header cell of the end-game details, whose root is a LinearLayoutCompat, to its
 * round-count text views. inflate creates the layout without attaching it, optionally adds it to
 * parent, and passes the new root to bind. bind resolves four text views in a fixed order before
 * building the holder.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.weltanex.belotescore.R;

public final class EndGameDetailsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView lostRoundCount;

    @NonNull
    public final AppCompatTextView tieRoundCount;

    /**
     * totalRoundCount and wonRoundCount are accepted but not stored. bind still fails if any of
     * them is absent.
     */
    private EndGameDetailsHeaderBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView lostRoundCount, @NonNull AppCompatTextView tieRoundCount,
            @NonNull AppCompatTextView totalRoundCount, @NonNull AppCompatTextView wonRoundCount) {
        this.rootView = rootView;
        this.lostRoundCount = lostRoundCount;
        this.tieRoundCount = tieRoundCount;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static EndGameDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater read the layout's size
        // attributes against parent without attaching the view. Attaching is done separately by
        // addView, so when attachToParent is true parent must not be null.
        View root = inflater.inflate(R.layout.cell_end_game_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EndGameDetailsHeaderBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first one missing is reported below.
        int id;
        missingId: {
            id = R.id.lost_round_count;
            AppCompatTextView lostRoundCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (lostRoundCount == null) {
                break missingId;
            }

            id = R.id.tie_round_count;
            AppCompatTextView tieRoundCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tieRoundCount == null) {
                break missingId;
            }

            id = R.id.total_round_count;
            AppCompatTextView totalRoundCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (totalRoundCount == null) {
                break missingId;
            }

            id = R.id.won_round_count;
            AppCompatTextView wonRoundCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (wonRoundCount == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat. Any other root class
            // throws ClassCastException here, after all four lookups have succeeded.
            return new EndGameDetailsHeaderBinding((LinearLayoutCompat) rootView, lostRoundCount,
                    tieRoundCount, totalRoundCount, wonRoundCount);
        }
        // The labeled break leaves id at the failing lookup. If tie_round_count is the first
        // missing view, the exception names only that ID, even when later views are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
