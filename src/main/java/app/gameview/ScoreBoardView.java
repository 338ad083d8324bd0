/*
 * Presenter contract for the score board screen. It adds reset, round selection, refresh, game id,
 * end-status and round-score calls to game-result handling.
 */
package app.gameview;

import jallalor.game.Player2;

public interface ScoreBoardView extends GameResultView<ScoreBoardGameView> {
    void onReset();
    void setRoundIndex(int index);

    void refresh();
    void setGameId(long gameId);

    void updateGameEndStatus(int firstScore, int secondScore, int targetScore, boolean animate);

    void showRoundScore(Player2 player, int score, int bonus);

    final class ScoreBoardViewDefaults {
        // Bit 8 of the mask selects the default value (true) for animate
        public static void updateGameEndStatus$default(ScoreBoardView view, int firstScore, int secondScore, int targetScore, boolean animate, int mask, Object handler) {
            // Any non-null handler is rejected before the view is called.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateGameEndStatus");
            }
            // Example: mask 8 sends animate as true even when false is passed; the three scores
            // always pass through unchanged.
            view.updateGameEndStatus(firstScore, secondScore, targetScore, (mask & 8) != 0 ? true : animate);
        }
    }
}
