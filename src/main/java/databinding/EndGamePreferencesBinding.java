/*
 * Wraps the views of a merge layout that has no root of its own. inflate adds the layout's views
 * straight into a caller's parent and then runs bind on that parent, which looks up the five
 * required views by id and throws with the name of the first one it cannot find. The parent
 * doubles as the root, so getRoot hands back a view that this layout did not create.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

/** View binding for the end_game_preferences merge layout; the root is the parent it is merged into. */
public final class EndGamePreferencesBinding implements ViewBinding {

    /**
     * For this merge layout, this is the parent passed to inflate or bind, not a view of the
     * layout itself.
     */
    @NonNull
    private final View rootView;

    @NonNull public final RadioGroup endConditionGroup;

    @NonNull public final AppCompatEditText pointsForJallalor;

    @NonNull public final AppCompatEditText roundsForJallalor;

    @NonNull public final AppCompatEditText pointsForCoinche;

    @NonNull public final AppCompatEditText roundsForCoinche;

    /** Four edit texts share a type: keep this order matched with the call in bind. */
    private EndGamePreferencesBinding(@NonNull View rootView, @NonNull RadioGroup endConditionGroup,
            @NonNull AppCompatEditText pointsForJallalor, @NonNull AppCompatEditText roundsForJallalor,
            @NonNull AppCompatEditText pointsForCoinche, @NonNull AppCompatEditText roundsForCoinche) {
        this.rootView = rootView;
        this.endConditionGroup = endConditionGroup;
        this.pointsForJallalor = pointsForJallalor;
        this.roundsForJallalor = roundsForJallalor;
        this.pointsForCoinche = pointsForCoinche;
        this.roundsForCoinche = roundsForCoinche;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** A merge layout needs a parent: its views are added to it. */
    @NonNull
    public static EndGamePreferencesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so a null parent from Java is
        // stopped here before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the merged views to parent,
        // which a merge layout requires.
        inflater.inflate(R.layout.end_game_preferences, parent);
        // The lookups search the children of the whole parent, so views it held before this
        // inflation are searched too, in child order.
        return bind(parent);
    }

    @NonNull
    public static EndGamePreferencesBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so when a lookup fails and breaks out, id
        // names the view that was missing; the first failure in this order is the one reported.
        missingId: {
            id = R.id.end_condition_group;
            RadioGroup endConditionGroup = ViewBindings.findChildViewById(rootView, id);
            if (endConditionGroup == null) {
                break missingId;
            }

            id = R.id.points_for_jallalor;
            AppCompatEditText pointsForJallalor = ViewBindings.findChildViewById(rootView, id);
            if (pointsForJallalor == null) {
                break missingId;
            }

            id = R.id.rounds_for_jallalor;
            AppCompatEditText roundsForJallalor = ViewBindings.findChildViewById(rootView, id);
            if (roundsForJallalor == null) {
                break missingId;
            }

            id = R.id.points_for_coinche;
            AppCompatEditText pointsForCoinche = ViewBindings.findChildViewById(rootView, id);
            if (pointsForCoinche == null) {
                break missingId;
            }

            id = R.id.rounds_for_coinche;
            AppCompatEditText roundsForCoinche = ViewBindings.findChildViewById(rootView, id);
            if (roundsForCoinche == null) {
                break missingId;
            }

            return new EndGamePreferencesBinding(rootView, endConditionGroup, pointsForJallalor,
                    roundsForJallalor, pointsForCoinche, roundsForCoinche);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
