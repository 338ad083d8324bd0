/*
 * Fills three fields of a NewGameFragment from outside it: presenter, shared preferences and a
 * NewGameLogger. Each setter only assigns, so they can run in any order.
 */
package app.newgame;

import android.content.SharedPreferences;

import app.jallalor.NewGameLogger;

import net.weltanex.belotescore.ui.fragment.newgame.NewGameFragment;

public final class NewGameFragmentInjector {

  public static void setPresenter(NewGameFragment object, NewGamePresenter _presenter) {
    object.presenter = _presenter;
  }

  public static void setPreferences(NewGameFragment object, SharedPreferences _preferences) {
    object.sharedPreferences = _preferences;
  }

  public static void setGameHelper(NewGameFragment object, NewGameLogger _gameHelper) {
    // The logger passed here is stored in the field named trackingManager.
    object.trackingManager = _gameHelper;
  }
}
