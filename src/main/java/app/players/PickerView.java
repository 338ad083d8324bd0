package app.players;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.game.EndCondition;
import app.game.Variant;
import app.prefs.PreferencesKt;
import app.selection.ButtonState;
import app.selection.StyledButtonGroup;

import net.weltanex.belotescore.ui.custom.ItemSelectionListener;
import net.weltanex.belotescore.ui.custom.NumericKeyboardWithOKKeyView;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;
import net.weltanex.belotescore.ui.custom.form.AbstractSelectionForm;

import ui.binding.GameOptionsFormBinding;
import validation.FormValidatorListener;

/**
 * The game parameters step of a new game: the variant (jallalor or coinche), with or without
 * declarations, and the end of the game (a score to reach or a number of rounds) with its value.
 * The values start from the end game preferences of the chosen variant. Valid once the value of
 * the chosen end is a number above 0.
 */
public final class PickerView extends AbstractSelectionForm {
    private final GameOptionsFormBinding binding;
    private final SharedPreferences sharedPreferences;
    private final StyledButtonGroup<SelectionButton> jallalorTypeGroup;
    private final StyledButtonGroup<SelectionButton> annoncesGroup;
    private final StyledButtonGroup<SelectionButton> endGameTypeGroup;

    private PickerView(Context context, NumericKeyboardWithOKKeyView numericKeyboard) {
        super(context);
        GameOptionsFormBinding inflate = GameOptionsFormBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflate;
        // The same preferences as the graph's (AppModule.provideSharedPreferences).
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
        this.sharedPreferences = defaultSharedPreferences;
        // Vertical orientation, full parent width and content-wrapping height.
        setOrientation(1);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));

        // Index 0 is classic jallalor, 1 coinche. A user change of variant reloads both end
        // values with that variant's preferences.
        this.jallalorTypeGroup = createGroup(new SelectionButton[]{binding.classicJallalorButton, binding.coincheButton}, 0, new ItemSelectionListener<SelectionButton>() {
            @Override
            public void onItemSelected(int position, SelectionButton item) {
                PickerView.this.loadEndGameValues(PickerView.this.getJallalorType());
                PickerView.this.notifyValidity();
            }
        });
        // Index 0 is with declarations, 1 without.
        this.annoncesGroup = createGroup(new SelectionButton[]{binding.avecAnnoncesButton, binding.sansAnnoncesButton}, 0, null);
        // Index 0 is a score to reach, 1 a number of rounds; only the value of the chosen end
        // shows.
        EndCondition endGameType = PreferencesKt.getEndGameType(this.sharedPreferences, getResources());
        this.endGameTypeGroup = createGroup(new SelectionButton[]{binding.pointsTypeButton, binding.roundsTypeButton}, endGameType == EndCondition.ROUND ? 1 : 0, new ItemSelectionListener<SelectionButton>() {
            @Override
            public void onItemSelected(int position, SelectionButton item) {
                PickerView.this.updateEndGameInputs();
                PickerView.this.notifyValidity();
            }
        });

        loadEndGameValues(Variant.CLASSIC);
        updateEndGameInputs();

        TextWatcher validityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                PickerView.this.notifyValidity();
            }
        };
        // Edits made before a listener is set are not reported.
        binding.pointsCountInput.addTextChangedListener(validityWatcher);
        binding.roundsCountInput.addTextChangedListener(validityWatcher);
        // The values are typed on the screen's own digit keyboard, not the system one.
        if (numericKeyboard != null) {
            numericKeyboard.registerEditText(binding.pointsCountInput, true, null);
            numericKeyboard.registerEditText(binding.roundsCountInput, true, null);
        }
    }

    /**
     * One choice among the buttons, the one at selectedIndex selected first; clicking the selected
     * button keeps it selected.
     */
    private static StyledButtonGroup<SelectionButton> createGroup(SelectionButton[] buttons, int selectedIndex, ItemSelectionListener<SelectionButton> listener) {
        List buttonStates = new ArrayList(buttons.length);
        for (SelectionButton button : buttons) {
            buttonStates.add(new ButtonState(button, null, 2, null));
        }
        // Mask 160 (32 | 128) uses the no-op counter and no style: the layout sets the
        // backgrounds.
        return new StyledButtonGroup(buttonStates, CollectionsKt.listOf(selectedIndex), false, 1, listener != null ? CollectionsKt.listOf(listener) : null, null, true, null, 160, null);
    }

    /**
     * Selects the button at index among the two buttons of group, without notifying listeners.
     */
    private static void select(StyledButtonGroup<SelectionButton> group, int index) {
        for (int i = 0; i < 2; i++) {
            group.setOption(i, i == index ? 1 : 0);
        }
    }

    private void loadEndGameValues(Variant variant) {
        if (variant == Variant.COINCHE) {
            binding.pointsCountInput.setText(String.valueOf(PreferencesKt.getEndGamePointsCoinche(this.sharedPreferences, getResources())));
            binding.roundsCountInput.setText(String.valueOf(PreferencesKt.getEndGameRoundsCoinche(this.sharedPreferences, getResources())));
        } else {
            binding.pointsCountInput.setText(String.valueOf(PreferencesKt.getEndGamePointsJallalor(this.sharedPreferences, getResources())));
            binding.roundsCountInput.setText(String.valueOf(PreferencesKt.getEndGameRoundsJallalor(this.sharedPreferences, getResources())));
        }
    }

    private void updateEndGameInputs() {
        boolean isRound = getEndGameType() == EndCondition.ROUND;
        binding.pointsCountInput.setVisibility(isRound ? View.GONE : View.VISIBLE);
        binding.roundsCountInput.setVisibility(isRound ? View.VISIBLE : View.GONE);
    }

    private AppCompatEditText getEndGameInput() {
        return getEndGameType() == EndCondition.ROUND ? binding.roundsCountInput : binding.pointsCountInput;
    }

    private void notifyValidity() {
        FormValidatorListener listener = getFormValidatorListener();
        if (listener != null) {
            listener.onValidityChanged(getSelectionValidity());
        }
    }

    @Override
    public boolean getSelectionValidity() {
        return getEndGameValue() > 0;
    }

    public final Variant getJallalorType() {
        return binding.coincheButton.isSelected() ? Variant.COINCHE : Variant.CLASSIC;
    }

    /**
     * Shows the variant of a loaded game; the end values are left as they are.
     */
    public final void setJallalorType(Variant jallalorType) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        select(this.jallalorTypeGroup, jallalorType == Variant.COINCHE ? 1 : 0);
        notifyValidity();
    }

    /**
     * The game's annonces: 1 with declarations, 0 without.
     */
    public final int getAnnonces() {
        return binding.sansAnnoncesButton.isSelected() ? 0 : 1;
    }

    public final void setAnnonces(boolean annonces) {
        select(this.annoncesGroup, annonces ? 0 : 1);
    }

    public final EndCondition getEndGameType() {
        return binding.roundsTypeButton.isSelected() ? EndCondition.ROUND : EndCondition.POINTS;
    }

    /**
     * The value of the chosen end, 0 when its field holds no number.
     */
    public final int getEndGameValue() {
        Integer value = StringsKt.toIntOrNull(StringsKt.trim(String.valueOf(getEndGameInput().getText())).toString());
        if (value != null) {
            return value.intValue();
        }
        return 0;
    }

    public final void setEndGame(EndCondition endGameType, int endGameValue) {
        Intrinsics.checkNotNullParameter(endGameType, "endGameType");
        select(this.endGameTypeGroup, endGameType == EndCondition.ROUND ? 1 : 0);
        updateEndGameInputs();
        // Setting the text reports the validity through the field watchers.
        getEndGameInput().setText(String.valueOf(endGameValue));
    }

    public static final class Builder {
        private final Context context;
        private final FormValidatorListener formValidatorListener;
        private final NumericKeyboardWithOKKeyView numericKeyboard;

        public Builder(Context context, FormValidatorListener formValidatorListener, NumericKeyboardWithOKKeyView numericKeyboard) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(formValidatorListener, "formValidatorListener");
            this.context = context;
            this.formValidatorListener = formValidatorListener;
            this.numericKeyboard = numericKeyboard;
        }

        public final PickerView build() {
            PickerView form = new PickerView(this.context, this.numericKeyboard);
            form.setFormValidatorListener(this.formValidatorListener);
            return form;
        }
    }
}
