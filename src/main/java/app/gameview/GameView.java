package app.gameview;

import jallalor.game.AbstractGame;
import loading.LoadingIndicator;
import mvp.BaseView;

public interface GameView extends BaseView {

    LoadingIndicator getState();

    void refresh();

    void onGame(AbstractGame<?, ?> game, boolean finished, boolean showSummary, boolean askNewRound);

    final class GameViewDefaults {
        // Bits 2, 4 and 8 of the mask select the default value (false) for the flags
        public static void onGame$default(GameView view, AbstractGame<?, ?> game, boolean finished, boolean showSummary, boolean askNewRound, int mask, Object handler) {
            // A non-null handler always throws before onGame runs.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGame");
            }
            // Example: mask 12 sets bits 4 and 8, so showSummary and askNewRound become false while
            // finished is kept.
            view.onGame(game, (mask & 2) != 0 ? false : finished, (mask & 4) != 0 ? false : showSummary, (mask & 8) != 0 ? false : askNewRound);
        }
    }
}
