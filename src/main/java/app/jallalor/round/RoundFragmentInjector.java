/*
 * Assigns a presenter, a ScoreApp and SharedPreferences straight into a RoundFragment's fields.
 * Each static method sets one field and nothing else, so the caller decides which dependencies to
 * supply and in what order.
 */
package app.jallalor.round;

import android.content.SharedPreferences;

import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.ui.fragment.round.RoundFragment;

public final class RoundFragmentInjector {
    public static void injectPresenter(RoundFragment fragment, RoundPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectScoreApp(RoundFragment instance, ScoreApp scoreApp) {
        instance.scoreApp = scoreApp;
    }

    public static void injectPreferences(RoundFragment instance, SharedPreferences preferences) {
        instance.sharedPreferences = preferences;
    }
}
