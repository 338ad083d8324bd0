/*
 * Turns each game result into a fresh ScoreBoard2 built from the game and its round list. It then
 * hands the result to the subclass's onGameUpdated, with a flag that is true only for the first
 * result.
 */
package app.gameview;

import jallalor.game.AbstractGame;
import app.scoring2.ScoreBoard2;

public abstract class BaseGamePresenter<View extends GameView> extends BaseViewPresenter<View> implements GameResultView<View>  {

    private ScoreBoard2 gameInfo;

    private boolean firstUpdate = true;

    @Override
    public void onGameResult(AbstractGame<?, ?> game, boolean dirty, boolean people) {
        setGameInfo(new ScoreBoard2(game , game.getRoundList()));
        onGameUpdated(game, dirty, people, firstUpdate);
        // The flag is cleared only after onGameUpdated returns, so if that call throws, the next
        // result is still reported as the first.
        firstUpdate = false;
    }

    public abstract void onGameUpdated(AbstractGame<?, ?> game, boolean dirty, boolean people, boolean firstUpdate);

    public void setGameInfo(ScoreBoard2 gameInfo) {
        this.gameInfo = gameInfo;
    }

    @Override
    public ScoreBoard2 getGameInfo() {
        return gameInfo;
    }
}
