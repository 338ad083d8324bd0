/*
 * Drives a game's score-board screen: it loads, updates and deletes a game and its rounds through
 * injected use cases and passes each result to the view. The current game is kept by the room
 * presenter, so getGame2 reads from it and every observer that receives a Game writes to it.
 * start, stop and create are forwarded to the room presenter as well. Most actions show the view's
 * loading indicator, run a use case with the current game id and leave the outcome to a private
 * observer. Score changes flow from onGameUpdated through finishOrRefresh and applyScores, which
 * either redraw the game or send updateGameEndStatus, whose observer hands the stored game to
 * onGameResult.
 */
package app.gameview;

import app.jallalor.GameSyncManager;
import app.game.EndCondition;
import app.room.RemoteRoomPresenter;
import app.scoring.CreateGameUseCase;
import app.scoring.DeleteRoundParams;
import app.scoring.DeleteRoundUseCase;
import app.scoring.ErrorHandlingObserver;
import app.scoring.FetchGameUseCase;
import app.scoring.GameByIdUseCase;
import app.scoring.GameDeleteUseCase;
import app.scoring.GameParams2;
import app.scoring.GameIdParams;
import app.scoring.UpdateGameEndStatusRequest;
import app.scoring.UpdateGameParametersRequest;
import app.scoring.UpdateGameUseCase;
import app.scoring2.ScoreBoard2;
import loading.LoadingIndicator;
import jallalor.game.AbstractGame;
import jallalor.game.Player2;

import javax.inject.Inject;

import app.lazy.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;

/**
 * Implementing ScoreBoardView lets applyScores pass this presenter to ScoreBoardViewDefaults when
 * it requests an end-status update.
 */
public final class GameDetailPresenter
        extends BaseGamePresenter<ScoreBoardGameView>
        implements ScoreBoardView {

    @Inject
    public GameSyncManager gameRepository;

    /**
     * Holds the current game and shares the view given in create. Each observer that gets a Game
     * back stores it here before it touches the view.
     */
    private final RemoteRoomPresenter invitationPresenter;

    /**
     * Decides, for one board update, whether to redraw the game or recompute totals. With
     * showResult the game is redrawn at once with its result shown. Otherwise the rule below picks
     * between applyScores and a plain redraw that may ask for a new round. showScore adds a view
     * refresh before any redraw.
     */
    private void finishOrRefresh(AbstractGame<?, ?> card, ScoreBoard2 scoreBoard2, boolean showResult, boolean showScore, boolean askNewRound) {
        // Computed before branching: the showResult path ignores it, and the other paths use it to
        // choose a branch and pass it on to applyScores.
        boolean finishedNow = card.shouldBeFinished(scoreBoard2);
        if (showResult) {
            if (showScore) {
                ScoreBoardGameView scoreBoardView = getView();
                if (scoreBoardView!=null) {
                    scoreBoardView.refresh();
                }
            }
            ScoreBoardGameView scoreBoardView = getView();
            if (scoreBoardView!=null) {
                // Redraw with the result flags set and no new-round prompt. The return skips any
                // score recomputation.
                GameView.GameViewDefaults.onGame$default(scoreBoardView, card, true, true, false, 8, null);
            }
            return;
        }
        // Totals are recomputed unless the board says the game ends now, the stored game is still
        // unfinished, and the last round's litige is pending or the running scores are tied. In
        // that case the game is only redrawn, with askNewRound passed through.
        if ((!finishedNow || card.getFinished() != 0 || (!scoreBoard2.isLitigePending() && scoreBoard2.getTeamOneRunning() != scoreBoard2.getTeamTwoRunning()))) {
            // On this path all drawing is left to applyScores.
            applyScores(finishedNow, card,  scoreBoard2, showScore);
            return;
        }
        if (showScore) {
            ScoreBoardGameView scoreBoardView = getView();
            if (scoreBoardView!=null) {
                scoreBoardView.refresh();
            }
        }
        ScoreBoardGameView scoreBoardView = getView();
        if (scoreBoardView!=null) {
            // Totals are not written on this path, and only askNewRound varies the redraw.
            GameView.GameViewDefaults.onGame$default(scoreBoardView, card, false, false, askNewRound, 4, null);
        }
    }

    /**
     * Works out both teams' totals and the finished flag to store, writes the totals onto the
     * board, and then either redraws or requests an update. finishedTarget is true in the first
     * and last branches. So a round-limited game that ends with a pending litige is stored as
     * finished, and so is a game already stored as finished that ends on a pending litige or a
     * tie.
     */
    private void applyScores(boolean finishedNow, AbstractGame<?, ?> gameState, ScoreBoard2 scoreBoard2, boolean showScore) {
        boolean finishedTarget;
        int totalOne;
        int totalTwo;
        // Round-limited game that ends now with the last round's litige pending: the carry-over
        // goes only to the team strictly behind. Running 80 and 120 with carry-over 10 gives 90
        // and 120. On a tie neither team gets it.
        if (finishedNow && gameState.getEndGameType() == EndCondition.ROUND && scoreBoard2.isLitigePending()) {
            // the carry-over goes to the team that is behind
            totalOne = (scoreBoard2.getTeamOneRunning() < scoreBoard2.getTeamTwoRunning()) ? scoreBoard2.getTeamOneRunning() + scoreBoard2.getCarryOver() : scoreBoard2.getTeamOneRunning();
            // Mirror of the line above: running 130 and 90 with carry-over 20 gives 130 and 110.
            totalTwo = (scoreBoard2.getTeamTwoRunning() < scoreBoard2.getTeamOneRunning()) ? scoreBoard2.getTeamTwoRunning() + scoreBoard2.getCarryOver() : scoreBoard2.getTeamTwoRunning();
            finishedTarget = true;

        } else if ((!finishedNow || gameState.getFinished() != 1 || (!scoreBoard2.isLitigePending() && scoreBoard2.getTeamOneRunning() != scoreBoard2.getTeamTwoRunning()))) {
            // Default branch: the running scores become the totals unchanged, and the finished
            // flag follows finishedNow.
            totalOne = scoreBoard2.getTeamOneRunning();
            totalTwo = scoreBoard2.getTeamTwoRunning();
            finishedTarget = finishedNow;
        } else {
            // both teams share the points equally
            totalOne = (scoreBoard2.getTeamOneRunning() + scoreBoard2.getTeamTwoRunning() + scoreBoard2.getCarryOver()) / 2;

            // Integer division truncates: running 100 and 101 with carry-over 10 gives 211 / 2 =
            // 105 for each team, and the odd point is dropped.
            totalTwo = totalOne;
            finishedTarget = true;
        }
        // The board gets the new totals before the comparison below, so it holds them even when no
        // update is sent.
        scoreBoard2.setTeamOneTotal(totalOne);
        scoreBoard2.setTeamTwoTotal(totalTwo);
        // When the stored finished flag and both scores already equal the computed values, there
        // is nothing to store. Only a refresh and a redraw happen then, so repeated calls do not
        // send the same request again.
        if (gameState.getFinished() == (finishedTarget ? 1 : 0) && gameState.getScoreTeam0() == totalOne && gameState.getScoreTeam1() == totalTwo) {
            if (showScore) {
                ScoreBoardGameView scoreBoardView = getView();
                if (scoreBoardView!=null) {
                    scoreBoardView.refresh();
                }
            }
            ScoreBoardGameView scoreBoardView = getView();
            if (scoreBoardView!=null) {GameView.GameViewDefaults.onGame$default(scoreBoardView, gameState, gameState.getFinished() == 1, false, false, 12, null);}
            return;
        }
        // Otherwise the values are sent for storage. The stored game comes back through
        // UpdateScoreObserver.
        ScoreBoardView.ScoreBoardViewDefaults.updateGameEndStatus$default(this, totalOne, totalTwo, finishedTarget ? 1 : 0, false, 8, null);
    }

    /**
     * Completes the use case run from refresh. The numeric result goes to the view's showScore,
     * and the loading indicator and error text go to the base observer.
     */
    private final class DeleteGameObserver extends ErrorHandlingObserver {
        final GameDetailPresenter presenter;

        DeleteGameObserver(GameDetailPresenter presenter, LoadingIndicator loadingIndicator, String errorMessage) {
            super(loadingIndicator, errorMessage, null, false, false, 28, null);
            this.presenter = presenter;
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.game_cannot_be_deleted)");
        }

        @Override
        public void handleError(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");
        }

        @Override
        public Unit handleResult(Object obj) {
            // The result must be a Number; any other type fails the cast with a
            // ClassCastException.
            return notifyGameDeleted(((Number) obj).intValue());
        }

        /**
         * Returns null when no view is attached, and Unit once the view has received the value.
         */
        public Unit notifyGameDeleted(int i) {
            ScoreBoardGameView scoreBoardView = presenter.getView();
            Unit unit;
            if (scoreBoardView == null) {
                unit = null;
            } else {
                scoreBoardView.showScore(i);
                unit = Unit.INSTANCE;
            }
            return unit;
        }
    }

    /**
     * Completes setGameId. It is the only observer here built with no loading indicator.
     */
    private final class LoadGameObserver extends ErrorHandlingObserver {
        final GameDetailPresenter presenter;

        LoadGameObserver(GameDetailPresenter presenter, String errorMessage) {
            super(null, errorMessage, null, false, false, 28, null);
            this.presenter = presenter;
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.game_cannot_be_loaded)");
        }

        @Override
        public void handleError(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");
        }

        @Override
        public Unit handleResult(Object obj) {
            // The Result holds either a Game or a failure, and only a Game gets past the check
            // below.
            Object value = ((Result) obj).unwrapValue();
            Unit unit = null;
            // When Result.f accepts the value, no Game is taken and null is returned with the view
            // left as it was.
            Game game = (Game) (Result.isFailure(value) ? null : value);
            if (game != null) {
                GameDetailPresenter detailPresenter = presenter;
                // The game is stored in the room presenter before the view is told, so getGame2
                // already returns it while the result is drawn.
                detailPresenter.invitationPresenter.setGame(game);
                // Both flags are passed as false, so a plain load is drawn the same way as a
                // parameter update.
                GameResultView.GameResultViewDefaults.onGameResult$default(detailPresenter, game, false, false, 4, null);
                unit = Unit.INSTANCE;
            }
            return unit;
        }
    }

    /**
     * Completes updateGameEndStatus and keeps two flags worked out there. finishedNow marks a
     * stored game that was unfinished and is being ended, and showResult carries pendingExecution.
     */
    private final class UpdateScoreObserver extends ErrorHandlingObserver {
        final GameDetailPresenter presenter;
        final boolean finishedNow;
        final boolean showResult;

        UpdateScoreObserver(GameDetailPresenter presenter, boolean finishedNow, boolean showResult, LoadingIndicator loadingIndicator, String errorMessage) {
            super(loadingIndicator, errorMessage, null, false, false, 28, null);
            this.presenter = presenter;
            this.finishedNow = finishedNow;
            this.showResult = showResult;
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.game_cannot_be_updated)");
        }

        @Override
        public void handleError(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");
        }

        @Override
        public Unit handleResult(Object obj) {
            Object value = ((Result) obj).unwrapValue();
            Unit unit = null;
            Game game = (Game) (Result.isFailure(value) ? null : value);
            if (game != null) {
                GameDetailPresenter presenter = this.presenter;
                presenter.invitationPresenter.setGame(game);
                // Unlike the load and parameter observers, this one passes both flags through, so
                // onGameResult receives the finishing state computed before the request was sent.
                presenter.onGameResult(game, this.finishedNow, this.showResult);
                unit = Unit.INSTANCE;
            }
            return unit;
        }
    }

    /**
     * Completes showRoundScore. On success it stores and forwards the game exactly as
     * LoadGameObserver does.
     */
    private final class UpdateParametersObserver extends ErrorHandlingObserver {
        final GameDetailPresenter presenter;

        UpdateParametersObserver(GameDetailPresenter presenter, LoadingIndicator loadingIndicator, String errorMessage) {
            super(loadingIndicator, errorMessage, null, false, false, 28, null);
            this.presenter = presenter;
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.game_cannot_be_updated)");
        }

        @Override
        public void handleError(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");
        }

        @Override
        public Unit handleResult(Object obj) {
            Object value = ((Result) obj).unwrapValue();
            Unit unit = null;
            Game game = (Game) (Result.isFailure(value) ? null : value);
            if (game != null) {
                GameDetailPresenter detailPresenter = presenter;
                detailPresenter.invitationPresenter.setGame(game);
                GameResultView.GameResultViewDefaults.onGameResult$default(detailPresenter, game, false, false, 4, null);
                unit = Unit.INSTANCE;
            }
            return unit;
        }
    }

    /**
     * Completes setRoundIndex. The numeric result goes to the view's showRound, and nothing
     * happens when no view is attached.
     */
    private final class DeleteRoundObserver extends ErrorHandlingObserver {
        final GameDetailPresenter presenter;

        DeleteRoundObserver(GameDetailPresenter presenter, LoadingIndicator loadingIndicator, String errorMessage) {
            super(loadingIndicator, errorMessage, null, false, false, 28, null);
            this.presenter = presenter;
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.round_cannot_be_deleted)");
        }

        @Override
        public void handleError(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");
        }

        @Override
        public Unit handleResult(Object obj) {
            return notifyRoundDeleted(((Number) obj).intValue());
        }

        public Unit notifyRoundDeleted(int i) {
            ScoreBoardGameView scoreBoardView = presenter.getView();
            Unit unit;
            if (scoreBoardView == null) {
                unit = null;
            } else {
                scoreBoardView.showRound(i);
                unit = Unit.INSTANCE;
            }
            return unit;
        }
    }

    /**
     * Completes onReset. The returned game is stored and then drawn directly with showGame,
     * without going through onGameResult.
     */
    private final class UpdateDealerObserver extends ErrorHandlingObserver {
        final GameDetailPresenter presenter;

        UpdateDealerObserver(GameDetailPresenter presenter, LoadingIndicator loadingIndicator, String errorMessage) {
            super(loadingIndicator, errorMessage, null, false, false, 28, null);
            this.presenter = presenter;
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.game_cannot_be_updated)");
        }

        @Override
        public void handleError(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");
        }

        @Override
        public Unit handleResult(Object obj) {
            Object value = ((Result) obj).unwrapValue();
            Unit unit = null;
            Game game = (Game) (Result.isFailure(value) ? null : value);
            if (game != null) {
                GameDetailPresenter presenter = this.presenter;
                presenter.invitationPresenter.setGame(game);
                ScoreBoardGameView scoreBoardView = presenter.getView();
                if (scoreBoardView != null) {
                    scoreBoardView.showGame(game);
                    // Unit is returned only when a view took the game. A missing view or a failed
                    // result gives null.
                    unit = Unit.INSTANCE;
                }
            }
            return unit;
        }
    }

    public GameDetailPresenter(RemoteRoomPresenter remoteRoomPresenter) {
        super();
        // A null room presenter fails this check at construction, so every later use of
        // invitationPresenter can assume it is present.
        Intrinsics.checkNotNullParameter(remoteRoomPresenter, "invitationPresenter");
        this.invitationPresenter = remoteRoomPresenter;
    }

    @Override
    public void start() {
        // The base presenter starts first and the room presenter second. stop below keeps the same
        // order.
        super.start();
        invitationPresenter.start();
    }

    @Override
    public void stop() {
        super.stop();
        invitationPresenter.stop();
    }

    /**
     * The injected fields stay null until the container or GameDetailInjector fills them, and the
     * getters below throw rather than return null.
     */
    @Inject
    public GameByIdUseCase loadGameUseCase;

    @Inject
    public UpdateGameUseCase updateGameEndStatusUseCase;

    @Inject
    public CreateGameUseCase updateGameParametersUseCase;

    @Inject
    public DeleteRoundUseCase deleteRoundUseCase;

    @Inject
    public FetchGameUseCase updateGameDealerUseCase;

    @Inject
    public GameDeleteUseCase deleteGameUseCase;

    public final GameDeleteUseCase getDeleteGameUseCase() {
        GameDeleteUseCase useCase = this.deleteGameUseCase;
        if (useCase != null) {
            return useCase;
        }
        // This Kotlin intrinsic always throws, so the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("deleteGameUseCase");
        return null;
    }

    public final DeleteRoundUseCase getDeleteRoundUseCase() {
        DeleteRoundUseCase useCase = this.deleteRoundUseCase;
        if (useCase != null) {
            return useCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deleteRoundUseCase");
        return null;
    }

    public final GameByIdUseCase getLoadGameUseCase() {
        GameByIdUseCase useCase = this.loadGameUseCase;
        if (useCase != null) {
            return useCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadGameUseCase");
        return null;
    }

    public final FetchGameUseCase getUpdateGameDealerUseCase() {
        FetchGameUseCase useCase = this.updateGameDealerUseCase;
        if (useCase != null) {
            return useCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("updateGameDealerUseCase");
        return null;
    }

    public final UpdateGameUseCase getUpdateGameEndStatusUseCase() {
        UpdateGameUseCase useCase = this.updateGameEndStatusUseCase;
        if (useCase != null) {
            return useCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("updateGameEndStatusUseCase");
        return null;
    }

    public final CreateGameUseCase getUpdateGameParametersUseCase() {
        CreateGameUseCase useCase = this.updateGameParametersUseCase;
        if (useCase != null) {
            return useCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("updateGameParametersUseCase");
        return null;
    }

    @Override
    public void setGameId(long j) {
        // The id is narrowed from long to int, so values outside the int range wrap. No loading
        // indicator is shown for this load.
        getLoadGameUseCase().run(new GameIdParams((int) j), new LoadGameObserver(this, getResources().getString(R.string.game_cannot_be_loaded)));
    }

    @Override
    public void onGameUpdated(AbstractGame<?, ?> card, boolean finishedNow, boolean animated, boolean flushFirst) {
        Intrinsics.checkNotNullParameter(card, "game");
        ScoreBoard2 scoreBoard2 = getGameInfo();
        // A game update that arrives with no board info is dropped.
        if (scoreBoard2 != null) {
            // The argument order is remapped on purpose: finishedNow becomes showResult,
            // flushFirst becomes showScore, and animated becomes askNewRound.
            finishOrRefresh(card, scoreBoard2, finishedNow, flushFirst, animated);
        }
    }

    @Override
    public void refresh() {
        // Runs the delete-game use case for the current game's id after showing the loading
        // indicator. With no game or no id nothing is sent.
        AbstractGame<?, ?> gameCard = getGame2();
        if (gameCard != null) {
            Number getCard = gameCard.getGameId();
            if (getCard != null) {
                long longValue = getCard.longValue();

                ScoreBoardGameView scoreBoardView = getView();
                if (scoreBoardView!=null) {
                    LoadingIndicator loadingIndicator = scoreBoardView.getState();
                    if (loadingIndicator!=null) {
                        LoadingIndicator.LoadingIndicatorCompanion.show(loadingIndicator, null, 1, null);
                    }
                }
                GameDeleteUseCase useCase = getDeleteGameUseCase();
                // The id is boxed as a Long here, while the other use cases in this class receive
                // it narrowed to int.
                Long gameId = longValue;
                // The observer gets the indicator shown above, or null when no view is attached.
                useCase.run(gameId, new DeleteGameObserver(this, getView() == null ? null : getView().getState(), getResources().getString(R.string.game_cannot_be_deleted)));
            }
        }
    }

    @Override
    public void updateGameEndStatus(int targetScore1, int targetScore2, int endConditionAchieved, boolean pendingExecution) {
        AbstractGame<?, ?> card = getGame2();
        // True only when the stored game is unfinished and this update marks it finished. It
        // reaches onGameResult as finishedNow.
        boolean uiEventBusRequired = card != null && card.getFinished() == 0 && endConditionAchieved == 1;
        AbstractGame<?, ?> gameCard = getGame2();
        if (gameCard != null) {
            Number getCard = gameCard.getGameId();
            if (getCard != null) {
                long longValue = getCard.longValue();
                // No loading indicator is shown here, unlike the other write actions, although the
                // observer still receives the view's indicator. Nothing is sent when there is no
                // game or no id.
                getUpdateGameEndStatusUseCase().execute(new UpdateGameEndStatusRequest((int) longValue, targetScore1, targetScore2, endConditionAchieved), new UpdateScoreObserver(this, uiEventBusRequired, pendingExecution, getView() == null ? null : getView().getState(), getResources().getString(R.string.game_cannot_be_updated)));
            }
        }
    }

    @Override
    public void showRoundScore(Player2 player, int updatedScore1, int updatedScore2) {
        ScoreBoardGameView scoreBoardView;
        LoadingIndicator loadingIndicator;
        AbstractGame<?, ?> gameCard = getGame2();
        if (gameCard != null) {
            Number getCard = gameCard.getGameId();
            if (getCard != null) {
                long longValue = getCard.longValue();
                scoreBoardView = getView();
                if (scoreBoardView!=null) {
                    loadingIndicator = scoreBoardView.getState();
                    if (loadingIndicator!=null) {
                        LoadingIndicator.LoadingIndicatorCompanion.show(loadingIndicator, null, 1, null);
                    }
                }
                // A missing player is sent as a null player id instead of skipping the request.
                getUpdateGameParametersUseCase().execute(new UpdateGameParametersRequest((int) longValue, player == null ? null : player.getPlayerId(), updatedScore1, updatedScore2), new UpdateParametersObserver(this, getView() == null ? null : getView().getState(), getResources().getString(R.string.game_cannot_be_updated)));
            }
        }
    }

    @Override
    public void setRoundIndex(int i) {
        ScoreBoardGameView scoreBoardView = getView();
        if (scoreBoardView!=null) {
            LoadingIndicator loadingIndicator = scoreBoardView.getState();
            if (loadingIndicator!=null) {
                LoadingIndicator.LoadingIndicatorCompanion.show(loadingIndicator, null, 1, null);
            }
        }
        DeleteRoundUseCase useCase = getDeleteRoundUseCase();
        AbstractGame<?, ?> gameCard = getGame2();
        // Unlike the other actions, this request is sent even with no current game; the game id is
        // then null inside DeleteRoundParams.
        Long gameId = gameCard != null ? gameCard.getGameId() : null;
        useCase.execute(new DeleteRoundParams(gameId != null ? Integer.valueOf((int) gameId.longValue()) : null, i), new DeleteRoundObserver(this, getView() == null ? null : getView().getState(), getResources().getString(R.string.round_cannot_be_deleted)));
    }

    @Override
    public void onReset() {
        AbstractGame<?, ?> card = getGame2();
        if (card != null && card.getCurrentDealer() != null) {
            // The request is sent only when the game, its dealer, the player after that dealer and
            // that player's id all exist.
            Player2 nextPlayer = card.getNextPlayer(card.getCurrentDealer());
            if (nextPlayer != null) {
                Number playerId = nextPlayer.getPlayerId();
                if (playerId != null) {
                    int intValue = playerId.intValue();

                        ScoreBoardGameView scoreBoardView = getView();
                        if (scoreBoardView!=null) {
                            LoadingIndicator wrapped = scoreBoardView.getState();
                            if (wrapped!=null) {
                                LoadingIndicator.LoadingIndicatorCompanion.show(wrapped, null, 1, null);
                            }
                        }
                        FetchGameUseCase useCase = getUpdateGameDealerUseCase();
                        Long gameId = card.getGameId();
                        // The game id can still be null at this point, and it is then passed as
                        // null.
                        useCase.execute(new GameParams2(gameId == null ? null : Integer.valueOf((int) gameId.longValue()), intValue), new UpdateDealerObserver(this, getView() == null ? null : getView().getState(), getResources().getString(R.string.game_cannot_be_updated)));
                }
            }
        }
    }

    @Override
    public boolean isGameTerminated() {
        AbstractGame<?, ?> card = getGame2();
        if (card == null) {
            // With no game available, this reports the game as terminated.
            return true;
        }
        return card.isTerminated();
    }

    @Override
    public void create(ScoreBoardGameView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.create(view);
        // The same view is handed to the room presenter, so both presenters draw on one view.
        this.invitationPresenter.setView(view);
    }

    @Override
    public AbstractGame<?, ?> getGame2() {
        // This class holds no game of its own; every read goes to the room presenter, which the
        // observers update on success.
        return invitationPresenter.getGame();
    }
}
