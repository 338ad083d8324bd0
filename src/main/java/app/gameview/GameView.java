package app.gameview;

import jallalor.game.AbstractGame;
import loading.LoadingIndicator;
import mvp.BaseView;

public interface GameView extends BaseView {

    LoadingIndicator getState();

    void refresh();

    void onGame(AbstractGame<?, ?> game, boolean dirty, boolean people, boolean force);

    final class GameViewDefaults {
        // Bits 2, 4 and 8 of the mask select the default value (false) for the flags
        public static void onGame$default(GameView view, AbstractGame<?, ?> game, boolean dirty, boolean people, boolean force, int mask, Object handler) {
            // A non-null handler always throws before onGame runs.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGame");
            }
            // Example: mask 12 sets bits 4 and 8, so people and force become false while dirty is
            // kept.
            view.onGame(game, (mask & 2) != 0 ? false : dirty, (mask & 4) != 0 ? false : people, (mask & 8) != 0 ? false : force);
        }
    }
}
