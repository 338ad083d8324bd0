/*
 * Maps each dialog preference key from the settings XML to a ScoreDialogFragmentCompat subclass
 * and shows it under one fixed tag on the parent fragment manager. withKey puts the key into the
 * fragment's arguments, and the target fragment lets the dialog look its preference up here. A key
 * matching none of the five falls back to the androidx default handling. The screen title is set
 * again on each resume.
 */
package net.weltanex.belotescore.ui.fragment.settings;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import extensions.FragmentTitles;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

/**
 * Settings screen built from R.xml.preferences. The plain entries are saved by androidx.preference;
 * each ScoreDialogPreference opens the dialog that matches its key, whose view writes the values
 * through PreferencesKt on OK.
 */
public abstract class AbstractScorePreferenceFragment extends PreferenceFragmentCompat {

    /**
     * Shared by all the dialogs, so the tag lookup in onDisplayPreferenceDialog finds whichever
     * one is open and at most one is open at a time.
     */
    private static final String DIALOG_FRAGMENT_TAG = "net.weltanex.belotescore.ui.fragment.settings.DIALOG";

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the concrete ScorePreferenceFragment, since this class is abstract.
         */
        public final AbstractScorePreferenceFragment newInstance() {
            return new ScorePreferenceFragment();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // rootKey selects a sub-screen of the XML; null loads the root screen.
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title comes back when this screen is shown again.
        FragmentTitles.setTitle(this, R.string.menu_settings);
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        final FragmentManager fragmentManager = getParentFragmentManager();
        // A second tap while a dialog is shown opens nothing.
        if (fragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG) != null) {
            return;
        }
        final String key = preference.getKey();
        final DialogFragment dialogFragment;
        // Keys are compared with the string resources at call time, so an XML key must equal one
        // of these resources to get a custom dialog; areEqual also takes a null key without
        // throwing.
        if (Intrinsics.areEqual(key, getString(R.string.jallalor_rules_successful_contract_items_key))) {
            dialogFragment = ScoreDialogFragmentCompat.withKey(new JallalorContractDialogFragmentCompat(), key);
        } else if (Intrinsics.areEqual(key, getString(R.string.coinche_rules_successful_contract_items_key))) {
            dialogFragment = ScoreDialogFragmentCompat.withKey(new CoincheContractDialogFragmentCompat(), key);
        } else if (Intrinsics.areEqual(key, getString(R.string.end_game_type_jallalor_coinche_key))) {
            dialogFragment = ScoreDialogFragmentCompat.withKey(new EndGameDialogFragmentCompat(), key);
        } else if (Intrinsics.areEqual(key, getString(R.string.round_score_rule_key))) {
            dialogFragment = ScoreDialogFragmentCompat.withKey(new RoundRulesDialogFragmentCompat(), key);
        } else if (Intrinsics.areEqual(key, getString(R.string.dark_mode_key))) {
            dialogFragment = ScoreDialogFragmentCompat.withKey(new DarkModeDialogFragmentCompat(), key);
        } else {
            // Any other dialog preference goes to the androidx default, which handles its built-in
            // dialog types.
            super.onDisplayPreferenceDialog(preference);
            return;
        }
        // PreferenceDialogFragmentCompat finds its preference through the target fragment.
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(fragmentManager, DIALOG_FRAGMENT_TAG);
    }
}
