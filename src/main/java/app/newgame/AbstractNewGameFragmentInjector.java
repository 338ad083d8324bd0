/*
 * Writes a ScoreApp into the fragment's scoreApp field from outside the fragment class.
 */
package app.newgame;

import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.ui.fragment.newgame.AbstractNewGameFragment;

public final class AbstractNewGameFragmentInjector {

  public static void setScoreApp(AbstractNewGameFragment object, ScoreApp _scoreApp) {
    object.scoreApp = _scoreApp;
  }
}
