/*
 * Holds the four StickyHintAutoCompleteTextView inputs of the player selection form. inflate adds
 * the layout into the given parent, and bind then searches that parent for the four IDs, team 1
 * before team 2 and player 1 before player 2. It builds the holder, or throws naming the first ID
 * not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.StickyHintAutoCompleteTextView;

/**
 * Binding for the four player name inputs, two per team. Its root is the parent passed to inflate,
 * so getRoot() returns that parent.
 */
public final class PlayerSelectionFormBinding implements ViewBinding {
    /**
     * Not cast to a specific class, unlike bindings whose layout has its own root; getRoot returns
     * it as a plain View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final StickyHintAutoCompleteTextView autoTeam1Player1;

    @NonNull
    public final StickyHintAutoCompleteTextView autoTeam1Player2;

    @NonNull
    public final StickyHintAutoCompleteTextView autoTeam2Player1;

    @NonNull
    public final StickyHintAutoCompleteTextView autoTeam2Player2;

    private PlayerSelectionFormBinding(@NonNull View rootView,
            @NonNull StickyHintAutoCompleteTextView autoTeam1Player1,
            @NonNull StickyHintAutoCompleteTextView autoTeam1Player2,
            @NonNull StickyHintAutoCompleteTextView autoTeam2Player1,
            @NonNull StickyHintAutoCompleteTextView autoTeam2Player2) {
        this.rootView = rootView;
        this.autoTeam1Player1 = autoTeam1Player1;
        this.autoTeam1Player2 = autoTeam1Player2;
        this.autoTeam2Player1 = autoTeam2Player1;
        this.autoTeam2Player2 = autoTeam2Player2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerSelectionFormBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected here with the message "parent" before any inflating, since the
        // whole binding depends on searching that parent.
        Objects.requireNonNull(parent, "parent");
        // Because this overload attaches to parent, the existing children of parent are searched
        // too. A matching ID among earlier children would be returned instead of the new input.
        inflater.inflate(R.layout.custom_form_player_selection_form, parent);
        return bind(parent);
    }

    @NonNull
    public static PlayerSelectionFormBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first one missing is reported below.
        int id;
        missingId: {
            id = R.id.auto_team_1_player1;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, so an ID set only on the root is not found.
            StickyHintAutoCompleteTextView autoTeam1Player1 = (StickyHintAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (autoTeam1Player1 == null) {
                break missingId;
            }

            id = R.id.auto_team_1_player2;
            StickyHintAutoCompleteTextView autoTeam1Player2 = (StickyHintAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (autoTeam1Player2 == null) {
                break missingId;
            }

            id = R.id.auto_team_2_player1;
            StickyHintAutoCompleteTextView autoTeam2Player1 = (StickyHintAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (autoTeam2Player1 == null) {
                break missingId;
            }

            id = R.id.auto_team_2_player2;
            StickyHintAutoCompleteTextView autoTeam2Player2 = (StickyHintAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (autoTeam2Player2 == null) {
                break missingId;
            }

            return new PlayerSelectionFormBinding(rootView, autoTeam1Player1, autoTeam1Player2,
                    autoTeam2Player1, autoTeam2Player2);
        }
        // For example, if auto_team_2_player1 is missing, id holds it and the message names that
        // resource, even if auto_team_2_player2 is missing as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
