/*
 * Presenter contract that receives game results, exposes the current game and its ScoreBoard2, and
 * includes the review-prompt methods.
 */
package app.gameview;

import jallalor.game.AbstractGame;
import app.scoring2.ScoreBoard2;

public interface GameResultView<V extends GameView> extends ReviewPromptView<V> {

    AbstractGame<?, ?> getGame2();

    ScoreBoard2 getGameInfo();

    void onGameResult(AbstractGame<?, ?> game, boolean dirty, boolean people);

    final class GameResultViewDefaults {
        // Bit 4 of the mask selects the default value (true) for people
        public static void onGameResult$default(GameResultView<?> view, AbstractGame<?, ?> game, boolean dirty, boolean people, int mask, Object handler) {
            // Any non-null handler is rejected before the view is called.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGameResult");
            }
            // Example: mask 4 sends people as true even when false is passed; mask 0 passes it
            // unchanged, and dirty is always passed through.
            view.onGameResult(game, dirty, (mask & 4) != 0 ? true : people);
        }
    }
}
