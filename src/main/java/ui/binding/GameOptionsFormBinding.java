/*
 * Gives typed access to the game options form: six SelectionButton views and two AppCompatEditText
 * inputs for counts of points and rounds. inflate merges the form layout into the given parent and
 * binds that parent, so the binding's root is a view the caller already owns. bind looks up eight
 * IDs one after another. It either returns a holder with every field set, or, for an absent ID,
 * throws a NullPointerException naming the first one it could not resolve. The fields are final,
 * so a binding stays tied to the views found at bind time.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;

/**
 * Binding for the game options form. Like the other forms inflated into a parent, its root, and
 * the value of getRoot(), is the parent passed to inflate.
 */
public final class GameOptionsFormBinding implements ViewBinding {
    /**
     * Either the inflate parent or the view given to bind. No cast is applied, so any view works
     * as long as its descendants carry the eight IDs.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final SelectionButton avecAnnoncesButton;

    @NonNull
    public final SelectionButton classicJallalorButton;

    @NonNull
    public final SelectionButton coincheButton;

    @NonNull
    public final AppCompatEditText pointsCountInput;

    @NonNull
    public final SelectionButton pointsTypeButton;

    @NonNull
    public final AppCompatEditText roundsCountInput;

    @NonNull
    public final SelectionButton roundsTypeButton;

    @NonNull
    public final SelectionButton sansAnnoncesButton;

    private GameOptionsFormBinding(@NonNull View rootView,
            @NonNull SelectionButton avecAnnoncesButton,
            @NonNull SelectionButton classicJallalorButton, @NonNull SelectionButton coincheButton,
            @NonNull AppCompatEditText pointsCountInput,
            @NonNull SelectionButton pointsTypeButton,
            @NonNull AppCompatEditText roundsCountInput,
            @NonNull SelectionButton roundsTypeButton,
            @NonNull SelectionButton sansAnnoncesButton) {
        this.rootView = rootView;
        this.avecAnnoncesButton = avecAnnoncesButton;
        this.classicJallalorButton = classicJallalorButton;
        this.coincheButton = coincheButton;
        this.pointsCountInput = pointsCountInput;
        this.pointsTypeButton = pointsTypeButton;
        this.roundsCountInput = roundsCountInput;
        this.roundsTypeButton = roundsTypeButton;
        this.sansAnnoncesButton = sansAnnoncesButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameOptionsFormBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Without this check a null parent would reach the inflater, which then returns the layout
        // unattached, and bind(null) would fail with a less specific error.
        Objects.requireNonNull(parent, "parent");
        // Attaches into parent because parent is non-null. The returned view is not needed, since
        // bind searches parent itself.
        inflater.inflate(R.layout.custom_form_game_options, parent);
        return bind(parent);
    }

    @NonNull
    public static GameOptionsFormBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first one missing is reported below.
        int id;
        missingId: {
            id = R.id.avec_annonces;
            SelectionButton avecAnnoncesButton = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
            if (avecAnnoncesButton == null) {
                break missingId;
            }

            id = R.id.classic_jallalor;
            SelectionButton classicJallalorButton = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
            if (classicJallalorButton == null) {
                break missingId;
            }

            id = R.id.coinche;
            SelectionButton coincheButton = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
            if (coincheButton == null) {
                break missingId;
            }

            id = R.id.points_count;
            // The two count inputs are looked up like the buttons. A view with this ID but of a
            // different class fails the cast with ClassCastException before the null check.
            AppCompatEditText pointsCountInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (pointsCountInput == null) {
                break missingId;
            }

            id = R.id.points_type;
            SelectionButton pointsTypeButton = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
            if (pointsTypeButton == null) {
                break missingId;
            }

            id = R.id.rounds_count;
            AppCompatEditText roundsCountInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (roundsCountInput == null) {
                break missingId;
            }

            id = R.id.rounds_type;
            SelectionButton roundsTypeButton = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
            if (roundsTypeButton == null) {
                break missingId;
            }

            id = R.id.sans_annonces;
            SelectionButton sansAnnoncesButton = (SelectionButton) ViewBindings.findChildViewById(rootView, id);
            if (sansAnnoncesButton == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null, which is what backs the
            // @NonNull annotations on the fields.
            return new GameOptionsFormBinding(rootView, avecAnnoncesButton, classicJallalorButton,
                    coincheButton, pointsCountInput, pointsTypeButton, roundsCountInput,
                    roundsTypeButton, sansAnnoncesButton);
        }
        // Example: if points_count is the first missing view, id equals R.id.points_count, and
        // getResourceName turns it into its package:id/points_count name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
