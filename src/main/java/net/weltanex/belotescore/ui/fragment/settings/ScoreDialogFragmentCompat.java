package net.weltanex.belotescore.ui.fragment.settings;

import android.os.Bundle;

import androidx.preference.PreferenceDialogFragmentCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the settings dialogs: each one finds its preference through the key it is given.
 */
public abstract class ScoreDialogFragmentCompat extends PreferenceDialogFragmentCompat {

    public static <T extends ScoreDialogFragmentCompat> T withKey(T fragment, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Bundle bundle = new Bundle(1);
        bundle.putString(ARG_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }
}
