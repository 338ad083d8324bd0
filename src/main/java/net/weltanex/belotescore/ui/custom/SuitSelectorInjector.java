/*
 * Gives a SuitSelector its SharedPreferences by assigning its public field directly.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.SharedPreferences;

public final class SuitSelectorInjector {
    public static final void injectPreferences(SuitSelector suitSelector, SharedPreferences injected) {
        suitSelector.sharedPreferences = injected;
    }
}
