/*
 * Two team-name fields that report form validity, where the form is valid only when both names
 * have non-blank text. One TextWatcher is added to both fields, and on every text change it
 * recomputes getSelectionValidity and passes the result to the inherited listener when one is set.
 * The fields are reached through a lazily built array that needs binding assigned first, so the
 * constructor creates the watcher, inflates the binding, then attaches the watcher. The getters
 * return the raw text, and the setters replace it, which also fires the watcher.
 */
package net.weltanex.belotescore.ui.custom.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.StringsKt;

import ui.binding.CustomFormTeamSelectionBinding;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.weltanex.belotescore.ui.custom.StickyHintEditText;

import kotlin.jvm.functions.Function0;

import validation.FormValidatorListener;

public final class TeamSelectionForm extends AbstractSelectionForm {

    private final CustomFormTeamSelectionBinding binding;
    private final TextWatcher textWatcher;

    /**
     * invoke() reads binding, so the array must not be built before the constructor assigns binding.
     * Team 1 is at index 0 and team 2 at index 1. The getters and setters depend on that order.
     */
    private final Lazy<StickyHintEditText[]> teamNames = LazyKt.lazy(new Function0<StickyHintEditText[]>() {
        @Override
        public StickyHintEditText[] invoke() {
            return new StickyHintEditText[] {
                    binding.team1Input,
                    binding.team2Input,
            };
        }
    });

    public TeamSelectionForm(@NonNull Context context) {
        this(context, null);
    }

    public TeamSelectionForm(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamSelectionForm(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The watcher only reads state when it is called, so it can be created before binding; it
        // must exist before the loop below attaches it.
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FormValidatorListener formValidatorListener = getFormValidatorListener();

                if (formValidatorListener != null) {
                    // Fires for every change in either field, including setTeam1Name and
                    // setTeam2Name calls, and always reports the validity of both fields, not just
                    // the edited one.
                    formValidatorListener.onValidityChanged(getSelectionValidity());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        binding = CustomFormTeamSelectionBinding.inflate(LayoutInflater.from(context), this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (StickyHintEditText texte : getTeamNames()) {
            texte.addTextChangedListener(textWatcher);
        }
    }

    /**
     * A name counts only when it has an editable text and StringsKt.trim of it is non-null and non-empty.
     * A null editable counts as empty. For example, "Red" and "" gives 1 of 2, so the form is
     * invalid.
     */
    @Override
    public boolean getSelectionValidity() {
        StickyHintEditText[] teamNames = getTeamNames();
        Collection destination = new ArrayList();

        for (StickyHintEditText teamName : teamNames) {
            boolean validation = false;
            Editable editableText = teamName.getEditableText();
            if (editableText != null) {
                CharSequence trim = StringsKt.trim(editableText);
                if (trim != null) {
                    validation = trim.length() > 0;
                }
            }

            if (validation) {
                destination.add(teamName);
            }
        }

        // Both fields must pass. For example, a name of only spaces and "Blue" trims to one empty
        // and one non-empty text, giving a size of 1 and false.
        return destination.size() == 2;
    }

    public String getTeam1Name() {
        // Returns the text untrimmed, so "  Red " keeps its spaces even though the validity check
        // trims it.
        return String.valueOf(getTeamNames()[0].getText());
    }

    public String getTeam2Name() {
        return String.valueOf(getTeamNames()[1].getText());
    }

    public void setTeam1Name(String team1Name) {
        getTeamNames()[0].setText(team1Name);
    }

    public void setTeam2Name(String team2Name) {
        getTeamNames()[1].setText(team2Name);
    }

    private StickyHintEditText[] getTeamNames() {
        return teamNames.getValue();
    }
}
