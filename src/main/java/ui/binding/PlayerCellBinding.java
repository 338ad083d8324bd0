/*
 * Binds a player card from cell_player: the card root, its main row, an image view, two indicator
 * texts and a team name text. inflate builds the layout without attaching it, adds it to the
 * parent on request and calls bind. bind looks up the five children in a fixed order and stops at
 * the first absent one, naming it in a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

/** View binding for the cell_player layout. */
public final class PlayerCellBinding implements ViewBinding {

    /**
     * The CardView root, obtained in bind by a cast made only after every child was found.
     */
    @NonNull
    private final CardView rootView;

    @NonNull public final LinearLayoutCompat cellPlayerMain;

    @NonNull public final AppCompatImageView firstLetter;

    @NonNull public final AppCompatTextView playerIndicator1;

    @NonNull public final AppCompatTextView playerIndicator2;

    @NonNull public final AppCompatTextView teamName;

    private PlayerCellBinding(
            @NonNull CardView rootView,
            @NonNull LinearLayoutCompat cellPlayerMain,
            @NonNull AppCompatImageView firstLetter,
            @NonNull AppCompatTextView playerIndicator1,
            @NonNull AppCompatTextView playerIndicator2,
            @NonNull AppCompatTextView teamName) {
        this.rootView = rootView;
        this.cellPlayerMain = cellPlayerMain;
        this.firstLetter = firstLetter;
        this.playerIndicator1 = playerIndicator1;
        this.playerIndicator2 = playerIndicator2;
        this.teamName = teamName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerCellBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the card its layout parameters from the
        // parent without adding it. The addView below attaches it only on request.
        View root = inflater.inflate(R.layout.cell_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerCellBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it tells the error path which view was
        // missing.
        int id;
        missingId: {
            // Lookups run in the order cell_player_main, first_letter, player_indicator_1,
            // player_indicator_2, team_name. Only the first missing one is reported, even if later
            // ones are also absent.
            id = R.id.cell_player_main;
            LinearLayoutCompat cellPlayerMain = ViewBindings.findChildViewById(rootView, id);
            if (cellPlayerMain == null) {
                break missingId;
            }

            id = R.id.first_letter;
            // The variable's type sets the expected class: a view with this id that is not an
            // AppCompatImageView raises ClassCastException, not the missing-view error.
            AppCompatImageView firstLetter = ViewBindings.findChildViewById(rootView, id);
            if (firstLetter == null) {
                break missingId;
            }

            id = R.id.player_indicator_1;
            AppCompatTextView playerIndicator1 = ViewBindings.findChildViewById(rootView, id);
            if (playerIndicator1 == null) {
                break missingId;
            }

            id = R.id.player_indicator_2;
            AppCompatTextView playerIndicator2 = ViewBindings.findChildViewById(rootView, id);
            if (playerIndicator2 == null) {
                break missingId;
            }

            id = R.id.team_name;
            AppCompatTextView teamName = ViewBindings.findChildViewById(rootView, id);
            if (teamName == null) {
                break missingId;
            }

            // A root of a class other than CardView fails at this cast even though all five
            // children were found.
            return new PlayerCellBinding(
                    (CardView) rootView,
                    cellPlayerMain,
                    firstLetter,
                    playerIndicator1,
                    playerIndicator2,
                    teamName);
        }
        // Example: for a cell that has every child except player_indicator_2, the method breaks
        // out at that check. id then equals R.id.player_indicator_2, and getResourceName turns it
        // into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
