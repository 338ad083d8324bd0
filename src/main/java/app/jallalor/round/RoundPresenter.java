/*
 * Presenter contract for a round screen bound to a RoundView. Callers set the game, round, suit
 * and player rounds and read them back, read contract info and round scores, and hand a finished
 * RoundScore to applyScore along with a coinche flag.
 */
package app.jallalor.round;

import java.util.List;

import app.game.GameMode;
import app.game.RoundAction;
import app.game.Suit;
import mvp.Presenter;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.PlayerRound;
import net.weltanex.belotescore.data.models.Round;

public interface RoundPresenter extends Presenter<RoundView> {
    void applyScore(RoundScore score, boolean isCoinche);

    Game getGame();

    GameMode getContractInfo();

    RoundAction getRoundScores();

    Round getRound();

    void setRound(Round round);

    void setGame(Game game);

    Suit getSuit();

    void setSuit(Suit suit);

    List<? extends PlayerRound> getPlayerRounds();

    void setPlayerRounds(List<? extends PlayerRound> list);
}
