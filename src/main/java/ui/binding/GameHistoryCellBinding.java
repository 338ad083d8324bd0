/*
 * Gives typed access to the views of one game history card. inflate builds the card from
 * cell_game_history and hands it to bind. bind looks up thirteen child ids one after another and
 * returns a binding only when all are found. The first missing id stops the search and is named in
 * a NullPointerException. The binding exposes the card root through getRoot and twelve child views
 * as public fields.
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

/** View binding for the cell_game_history layout. */
public final class GameHistoryCellBinding implements ViewBinding {

    /**
     * The CardView returned by getRoot; bind obtains it by casting the view it was given.
     */
    @NonNull
    private final CardView rootView;

    @NonNull public final AppCompatTextView gameDate;

    @NonNull public final AppCompatTextView gameDeclaration;

    @NonNull public final AppCompatTextView gameStatus;

    @NonNull public final AppCompatTextView gameType;

    @NonNull public final LinearLayoutCompat historyCellContent;

    @NonNull public final AppCompatImageView more;

    @NonNull public final AppCompatTextView team1;

    @NonNull public final AppCompatImageView team1Cup;

    @NonNull public final AppCompatTextView team1Score;

    @NonNull public final AppCompatTextView team2;

    @NonNull public final AppCompatImageView team2Cup;

    @NonNull public final AppCompatTextView team2Score;

    /**
     * Runs only after bind has found every required id, so each field set here is non-null.
     */
    private GameHistoryCellBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatTextView gameDate,
            @NonNull AppCompatTextView gameDeclaration,
            @NonNull AppCompatTextView gameStatus,
            @NonNull AppCompatTextView gameType,
            @NonNull LinearLayoutCompat historyCell,
            @NonNull LinearLayoutCompat historyCellContent,
            @NonNull AppCompatImageView more,
            @NonNull AppCompatTextView team1,
            @NonNull AppCompatImageView team1Cup,
            @NonNull AppCompatTextView team1Score,
            @NonNull AppCompatTextView team2,
            @NonNull AppCompatImageView team2Cup,
            @NonNull AppCompatTextView team2Score) {
        this.rootView = rootView;
        this.gameDate = gameDate;
        this.gameDeclaration = gameDeclaration;
        this.gameStatus = gameStatus;
        this.gameType = gameType;
        this.historyCellContent = historyCellContent;
        this.more = more;
        this.team1 = team1;
        this.team1Cup = team1Cup;
        this.team1Score = team1Score;
        this.team2 = team2;
        this.team2Cup = team2Cup;
        this.team2Score = team2Score;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GameHistoryCellBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters. The card is added
        // to the parent below only when attachToParent is true, and in both cases the binding
        // holds the card, not the parent.
        View root = inflater.inflate(R.layout.cell_game_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Shares the single bind path with views inflated elsewhere, so a missing id throws here
        // as well.
        return bind(root);
    }

    @NonNull
    public static GameHistoryCellBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a check fails and control breaks
        // out, the message below names exactly that view.
        int id;
        // The labeled block is the common exit for every missing view: each failed check breaks to
        // the code after it, while success returns from inside and never reaches the throw.
        missingId: {
            id = R.id.game_date;
            // The expected class comes from the variable's type. A view with this id but of
            // another class raises ClassCastException here instead of yielding null.
            AppCompatTextView gameDate = ViewBindings.findChildViewById(rootView, id);
            if (gameDate == null) {
                break missingId;
            }

            id = R.id.game_declaration;
            AppCompatTextView gameDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (gameDeclaration == null) {
                break missingId;
            }

            id = R.id.game_status;
            AppCompatTextView gameStatus = ViewBindings.findChildViewById(rootView, id);
            if (gameStatus == null) {
                break missingId;
            }

            id = R.id.game_type;
            AppCompatTextView gameType = ViewBindings.findChildViewById(rootView, id);
            if (gameType == null) {
                break missingId;
            }

            // history_cell must also be present; if it is absent, bind throws exactly as it does
            // for the views kept in fields.
            id = R.id.history_cell;
            LinearLayoutCompat historyCell = ViewBindings.findChildViewById(rootView, id);
            if (historyCell == null) {
                break missingId;
            }

            id = R.id.history_cell_content;
            LinearLayoutCompat historyCellContent = ViewBindings.findChildViewById(rootView, id);
            if (historyCellContent == null) {
                break missingId;
            }

            id = R.id.more;
            AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.team_1;
            AppCompatTextView team1 = ViewBindings.findChildViewById(rootView, id);
            if (team1 == null) {
                break missingId;
            }

            id = R.id.team_1_cup;
            AppCompatImageView team1Cup = ViewBindings.findChildViewById(rootView, id);
            if (team1Cup == null) {
                break missingId;
            }

            id = R.id.team_1_score;
            AppCompatTextView team1Score = ViewBindings.findChildViewById(rootView, id);
            if (team1Score == null) {
                break missingId;
            }

            id = R.id.team_2;
            AppCompatTextView team2 = ViewBindings.findChildViewById(rootView, id);
            if (team2 == null) {
                break missingId;
            }

            id = R.id.team_2_cup;
            AppCompatImageView team2Cup = ViewBindings.findChildViewById(rootView, id);
            if (team2Cup == null) {
                break missingId;
            }

            id = R.id.team_2_score;
            AppCompatTextView team2Score = ViewBindings.findChildViewById(rootView, id);
            if (team2Score == null) {
                break missingId;
            }

            // The root is cast only after all thirteen lookups succeed. A root that has every
            // child but is not a CardView fails with ClassCastException, not the missing-view
            // message.
            return new GameHistoryCellBinding(
                    (CardView) rootView,
                    gameDate,
                    gameDeclaration,
                    gameStatus,
                    gameType,
                    historyCell,
                    historyCellContent,
                    more,
                    team1,
                    team1Cup,
                    team1Score,
                    team2,
                    team2Cup,
                    team2Score);
        }
        // Example: if game_date, game_declaration and game_status are found but game_type is not,
        // id equals R.id.game_type here. The message is then "Missing required view with ID: "
        // followed by that id's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
