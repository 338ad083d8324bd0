/*
 * Finds and holds the views of the dealing form: a RadioGroup, a checkbox and four radio buttons.
 * inflate adds the form's layout into a caller-supplied parent and then hands that same parent to
 * bind. bind looks up each child by ID and builds a holder of final fields, or throws naming the
 * first ID it could not find. Callers then read the public fields directly; nothing is shared
 * beyond the views themselves.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.weltanex.belotescore.R;

/**
 * Binding for the dealing form layout. Its root is the parent the layout was inflated into, so getRoot()
 * returns that parent rather than a view created from the layout.
 */
public final class DealingFormBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. With inflate it is the parent ViewGroup; with bind it is
     * whatever view was passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RadioGroup dealerChoice;

    @NonNull
    public final AppCompatCheckBox dealingDirectionCheckbox;

    @NonNull
    public final AppCompatRadioButton player1Button;

    @NonNull
    public final AppCompatRadioButton player2Button;

    @NonNull
    public final AppCompatRadioButton player3Button;

    @NonNull
    public final AppCompatRadioButton player4Button;

    private DealingFormBinding(@NonNull View rootView, @NonNull RadioGroup dealerChoice,
            @NonNull AppCompatCheckBox dealingDirectionCheckbox,
            @NonNull AppCompatRadioButton player1Button,
            @NonNull AppCompatRadioButton player2Button,
            @NonNull AppCompatRadioButton player3Button,
            @NonNull AppCompatRadioButton player4Button) {
        this.rootView = rootView;
        this.dealerChoice = dealerChoice;
        this.dealingDirectionCheckbox = dealingDirectionCheckbox;
        this.player1Button = player1Button;
        this.player2Button = player2Button;
        this.player3Button = player3Button;
        this.player4Button = player4Button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DealingFormBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with the message "parent". With a null parent the inflated views would not be
        // attached anywhere, and bind would have nothing to search.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the new views to parent, so they are already children
        // when bind searches it. Calling inflate twice on one parent adds a second copy, and the
        // lookups then return whichever match comes first in child order.
        inflater.inflate(R.layout.custom_form_dealing, parent);
        return bind(parent);
    }

    @NonNull
    public static DealingFormBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first one missing is reported below.
        int id;
        missingId: {
            id = R.id.dealer_choice;
            // The cast runs before the null check, so a view with this ID but of another class
            // raises ClassCastException rather than the missing-view error.
            RadioGroup dealerChoice = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (dealerChoice == null) {
                break missingId;
            }

            id = R.id.dealing_direction_checkbox;
            AppCompatCheckBox dealingDirectionCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (dealingDirectionCheckbox == null) {
                break missingId;
            }

            id = R.id.player_1;
            AppCompatRadioButton player1Button = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (player1Button == null) {
                break missingId;
            }

            id = R.id.player_2;
            AppCompatRadioButton player2Button = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (player2Button == null) {
                break missingId;
            }

            id = R.id.player_3;
            AppCompatRadioButton player3Button = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (player3Button == null) {
                break missingId;
            }

            id = R.id.player_4;
            AppCompatRadioButton player4Button = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (player4Button == null) {
                break missingId;
            }

            return new DealingFormBinding(rootView, dealerChoice, dealingDirectionCheckbox,
                    player1Button, player2Button, player3Button, player4Button);
        }
        // id still holds the last ID tried. If player_3 is absent, the message ends with its full
        // resource name in package:id/player_3 form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
