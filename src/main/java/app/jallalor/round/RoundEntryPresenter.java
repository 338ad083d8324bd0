/*
 * Turns a RoundScore into a Round and either creates it as a new round or saves it over an
 * existing one. A caller sets the game, the round being edited (or null), its player rounds and
 * the suit, then calls applyScore. setRound picks the add or edit mode that applyScore uses to
 * choose addRound or updateRound. Both paths show the view's score board indicator and run a use
 * case whose callback passes the result back to the view. Team or player mode is read from the
 * game once, on first use, so the game must be set before then.
 */
package app.jallalor.round;

import android.content.SharedPreferences;
import android.content.res.Resources;

import app.scoring.RoundCreateUseCase;
import app.scoring.RoundGameParams;
import app.scoring.SaveRoundParams;
import app.scoring.SaveRoundUseCase;

import java.util.List;

import mvp.BasePresenter;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.data.models.PlayerRound;
import net.weltanex.belotescore.data.models.Round;

import app.game.Contract;
import app.game.GameMode;
import app.game.RoundAction;
import app.game.Suit;
import app.game.Variant;

import loading.LoadingIndicator;

public final class RoundEntryPresenter extends BasePresenter<RoundView> implements RoundPresenter {

    // Gives the round callbacks access to the presenter's view.
    public static final RoundView viewOf(RoundEntryPresenter presenter) {
        // May be null when no view is attached; the round callbacks then drop the result.
        return presenter.getView();
    }

    public final RoundCreateUseCase getCreateRoundUseCase() {
        return createRoundUseCase;
    }

    public final SaveRoundUseCase getUpdateRoundUseCase() {
        return updateRoundUseCase;
    }

    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public final Resources getResources() {
        return resources;
    }

    @Override
    public Suit getSuit() {
        return this.suit;
    }

    @Override
    public void setSuit(Suit suit) {
        this.suit = suit;
    }

    /**
     * Despite its name, returns the add-or-edit mode; applyScore compares it with ADD to pick
     * create or save.
     */
    @Override
    public RoundAction getRoundScores() {
        return this.mode;
    }

    public void setMode(RoundAction modeMask) {
        this.mode = modeMask;
    }

    @Override
    public void applyScore(RoundScore roundManager, boolean dixDeDer) {
        // In edit mode the round given to setRound is changed in place; otherwise a fresh round is
        // built, numbered with the current time in milliseconds and tied to the game.
        Round currentRound = getRound();
        if (currentRound == null) {
            currentRound = new Round();
            currentRound.setNumber(System.currentTimeMillis());
            currentRound.setGame(getGame());
        }
        currentRound.setJallalor(roundManager.getJallalor());
        currentRound.setAnnonces(roundManager.getAnnouncementsText());
        Integer team0Points = roundManager.getTeam0Points();
        // Missing team points are stored as 0, here and for the totals below.
        currentRound.setTeam0Points(team0Points == null ? 0 : team0Points.intValue());
        Integer team1Points = roundManager.getTeam1Points();
        currentRound.setTeam1Points(team1Points == null ? 0 : team1Points.intValue());
        currentRound.setCapot(roundManager.getCapot());
        Game game = getGame();
        // Contract and coinche codes are written only for the COINCHE variant; for other variants
        // an edited round keeps the values it already had.
        if ((game == null ? null : game.getJallalorGameType()) == Variant.COINCHE) {
            Contract contract = roundManager.getContract();
            currentRound.setContract(contract == null ? null : contract.getCode());
            currentRound.setCoinche(roundManager.getCoincheType().getCode());
        }
        // Dealer and taker position are recorded only in player mode; the dealer id falls back to
        // 0 when the game, its dealer or the dealer's id is missing.
        if (getContractInfo() == GameMode.PLAYER) {
            Game game2 = getGame();
            int i4 = 0;
            Player currentDealer = game2 == null ? null : game2.getCurrentDealer();
            if (currentDealer != null) {
                Player dealer = currentDealer;
                Integer playerId = dealer.getPlayerId();
                if (playerId != null) {
                    i4 = playerId.intValue();
                }
            }
            currentRound.setDealer(i4);
            currentRound.setTakerPlayerPosition(roundManager.getTakerPosition());
        }
        currentRound.setTakerTeam(roundManager.getTakerTeam());
        // Score item flags 4 and 8 are handed to the score computation.
        Game game3 = getGame();
        // Bit tests on the game's score items: a mask of 12 sets both flags, a mask of 4 only the
        // first, and with no game both are false.
        boolean scoreOption4 = game3 != null && (game3.getScoreItems() & 4) == 4;
        Game game4 = getGame();
        boolean scoreOption8 = game4 != null && (game4.getScoreItems() & 8) == 8;
        int scores = 0;
        // Without dixDeDer the litige stays 0; with it, taker team 0 scores from team 0 and any
        // other taker team value scores from team 1.
        if (dixDeDer) {
            int takenScore = roundManager.getTakerTeam();
            if (takenScore == 0) {
                scores = roundManager.computeScore(0, true, scoreOption4, scoreOption8);
            } else {
                scores = roundManager.computeScore(1, true, scoreOption4, scoreOption8);
            }
        }
        currentRound.setLitige(scores);
        Integer total0 = roundManager.getTotal(0);
        currentRound.setTeam0total(total0 == null ? 0 : total0.intValue());
        Integer total1 = roundManager.getTotal(1);
        currentRound.setTeam1total(total1 == null ? 0 : total1.intValue());
        Suit suit2 = getSuit();
        Integer index = suit2 == null ? null : suit2.getIndex();
        // A chosen suit replaces the stored index; with no suit set, or a suit whose index is
        // null, the round keeps its current suit.
        currentRound.setSuit(index == null ? currentRound.getSuit() : index);
        // In add mode a null game means nothing is created and no loading indicator is shown.
        if (getRoundScores() == RoundAction.ADD) {
            Game game5 = getGame();
            if (game5 != null) {
                addRound(game5, currentRound);
                return;
            }
            return;
        }
        // Every mode other than ADD saves over the existing round together with the list given to
        // setPlayerRounds.
        updateRound(getGame(), currentRound, getPlayerRounds());
    }

    @Override
    public Round getRound() {
        return this.round;
    }

    /**
     * A null round selects ADD mode and any other round selects EDIT, so this must be called
     * before applyScore to decide between create and save.
     */
    @Override
    public void setRound(Round moveWithinContainer) {
        RoundAction obj;
        if (moveWithinContainer == null) {
            obj = RoundAction.ADD;
        } else {
            obj = RoundAction.EDIT;
        }
        if (obj == null) {
            obj = RoundAction.ADD;
        }
        setMode(obj);
        this.round = moveWithinContainer;
    }

    /**
     * Shows the score board indicator before starting the use case, then hands that indicator and
     * the localized failure text to the callback.
     */
    private final void addRound(Game game, Round round) {
        LoadingIndicator scoreBoard;
        RoundView activity = getView();
        if (activity != null && (scoreBoard = activity.getScoreBoard()) != null) {
            LoadingIndicator.LoadingIndicatorCompanion.show(scoreBoard, null, 1, null);
        }
        RoundCreateUseCase createRoundUseCase = getCreateRoundUseCase();
        RoundGameParams wRoundGameParams = new RoundGameParams(game, round);
        RoundView roundView = getView();
        LoadingIndicator loadingIndicator = roundView != null ? roundView.getScoreBoard() : null;
        String string = getResources().getString(R.string.round_cannot_be_added);
        createRoundUseCase.execute(wRoundGameParams, new AddRoundCallback(this, loadingIndicator, string));
    }

    private final void updateRound(Game game, Round round, List<? extends PlayerRound> playerRounds) {
        LoadingIndicator scoreBoard;
        RoundView activity = getView();
        if (activity != null && (scoreBoard = activity.getScoreBoard()) != null) {
            LoadingIndicator.LoadingIndicatorCompanion.show(scoreBoard, null, 1, null);
        }
        SaveRoundUseCase updateRoundUseCase = getUpdateRoundUseCase();
        SaveRoundParams wSaveRoundParams = new SaveRoundParams(game == null ? null : game.getId(), round, playerRounds);
        RoundView roundView = getView();
        LoadingIndicator loadingIndicator = roundView != null ? roundView.getScoreBoard() : null;
        String string = getResources().getString(R.string.round_cannot_be_updated);
        updateRoundUseCase.execute(wSaveRoundParams, new UpdateRoundCallback(this, loadingIndicator, string));
    }

    @Override
    public Game getGame() {
        return this.game;
    }

    @Override
    public void setGame(Game game) {
        this.game = game;
    }

    @Override
    public GameMode getContractInfo() {
        // Evaluated once from the current game and cached, even when null, so a later setGame does
        // not change it.
        return (GameMode) this.teamPlayerMode.getValue();
    }

    public List<PlayerRound> getPlayerRounds() {
        // Unchecked cast of the stored list; returns null until setPlayerRounds is called.
        return (List<PlayerRound>) this.playerRounds;
    }

    @Override
    public void setPlayerRounds(List<? extends PlayerRound> list) {
        this.playerRounds = list;
    }

    private Round round;
    private Game game;
    private List<? extends PlayerRound> playerRounds;
    public RoundCreateUseCase createRoundUseCase;
    public SaveRoundUseCase updateRoundUseCase;
    public SharedPreferences sharedPreferences;
    public Resources resources;

    private RoundAction mode = RoundAction.ADD;
    private final kotlin.Lazy teamPlayerMode = LazyKt.lazy(new Function0<GameMode>() {
        @Override
        public final GameMode invoke() {
            Game game = getGame();
            return game == null ? null : game.getTeamPlayerMode();
        }
    });
    private Suit suit;
}
