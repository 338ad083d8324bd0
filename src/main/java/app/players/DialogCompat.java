/*
 * A form view that inflates its layout into itself and tells a FormValidatorListener the form's
 * validity each time the dealer radio group changes. The dealer is read back as the seat index of
 * whichever of four radio buttons is checked, and the direction comes from a checkbox turned into
 * 1 or 0. The constructor is private, so the Builder is the only way to create the form, and it
 * attaches the listener right after construction.
 */
package app.players;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.ui.custom.form.AbstractSelectionForm;

import ui.binding.DealingFormBinding;
import validation.FormValidatorListener;

/**
 * The dealing step of a new game in player mode: which of the four players deals first, and
 * whether the deal goes clockwise. Valid once a dealer is chosen.
 */
public final class DialogCompat extends AbstractSelectionForm {
    /**
     * The four player buttons and the direction checkbox are read from this binding on each call
     * rather than cached.
     */
    private final DealingFormBinding binding;

    private DialogCompat(Context context) {
        super(context);
        DealingFormBinding inflate = DealingFormBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflate;
        // Vertical orientation, full parent width and content-wrapping height.
        setOrientation(1);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        // Fires on each change of the group's checked button; while no listener is set, as during
        // construction, the null check drops the report.
        this.binding.dealerChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FormValidatorListener listener = DialogCompat.this.getFormValidatorListener();
                if (listener != null) {
                    listener.onValidityChanged(DialogCompat.this.getSelectionValidity());
                }
            }
        });
    }

    /**
     * A fresh array on each call, in seat order; an index into it is the seat index that getDealer
     * returns and setDealer takes.
     */
    private AppCompatRadioButton[] getPlayerButtons() {
        return new AppCompatRadioButton[]{binding.player1Button, binding.player2Button, binding.player3Button, binding.player4Button};
    }

    @Override
    public boolean getSelectionValidity() {
        return getDealer() != null;
    }

    /**
     * Labels the four choices with the names of the players step, in seat order.
     */
    public final void setPlayerNames(List<String> playerNames) {
        Intrinsics.checkNotNullParameter(playerNames, "playerNames");
        AppCompatRadioButton[] buttons = getPlayerButtons();
        // Stops at the shorter of four and the list size: three names label seats 0 to 2 and leave
        // the fourth button's text unchanged, and names past the fourth are ignored.
        for (int i = 0; i < buttons.length && i < playerNames.size(); i++) {
            buttons[i].setText(playerNames.get(i));
        }
    }

    /**
     * The seat index (0 to 3) of the chosen dealer, or null while none is chosen.
     */
    public final Integer getDealer() {
        AppCompatRadioButton[] buttons = getPlayerButtons();
        // Returns the index of the first checked button; with player3Button checked it gives 2.
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].isChecked()) {
                return i;
            }
        }
        return null;
    }

    public final void setDealer(int position) {
        AppCompatRadioButton[] buttons = getPlayerButtons();
        // Positions outside 0 to 3, such as -1 or 4, are ignored and the current choice stays.
        if (position >= 0 && position < buttons.length) {
            buttons[position].setChecked(true);
        }
    }

    public final boolean isDirectionClockwise() {
        return binding.dealingDirectionCheckbox.isChecked();
    }

    public final void setDirectionClockwise(boolean clockwise) {
        binding.dealingDirectionCheckbox.setChecked(clockwise);
    }

    /**
     * The game's dealingDirection: 1 clockwise, 0 otherwise.
     */
    public final int getDealerDirection() {
        return isDirectionClockwise() ? 1 : 0;
    }

    public static final class Builder {
        private final Context context;
        private final FormValidatorListener formValidatorListener;

        public Builder(Context context, FormValidatorListener formValidatorListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(formValidatorListener, "formValidatorListener");
            this.context = context;
            this.formValidatorListener = formValidatorListener;
        }

        /**
         * The listener is set only after construction, so inflating and setting up the form report
         * nothing.
         */
        public final DialogCompat build() {
            DialogCompat form = new DialogCompat(this.context);
            form.setFormValidatorListener(this.formValidatorListener);
            return form;
        }
    }
}
