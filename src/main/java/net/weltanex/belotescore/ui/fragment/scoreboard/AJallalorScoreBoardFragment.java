/*
 * Shows a game's rounds and team totals in a list, together with a toolbar, score board, progress
 * indicator, score graph and suit helper, and opens a summary dialog on request. The host calls
 * showGame, which runs refreshScores (control visibility plus totals), sets the title, then runs
 * scrollToLastRound to fill the adapter and scroll. Subclasses supply the presenter and
 * isReadOnly. A read-only fragment builds the summary straight from the totals, while an editable
 * one asks the presenter, whose result returns through onGameSummaryStatisticsLoaded. setupViews
 * must run once the binding exists, and the host reference lives from onAttach to onDetach.
 */
package net.weltanex.belotescore.ui.fragment.scoreboard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import adapters.RoundScoreAdapter;
import ui.binding.ScoreBoardBinding2;
import jallalor.game.AbstractGame;
import app.gameview.GameResultView;
import extensions.FragmentTitles;
import app.prefs.PreferencesKt;
import messages.MessageHost;
import app.game.EndCondition;
import app.scoreboard.ScoreBoardPresenter;
import app.scoreboard.ScoreBoardView;
import app.scoring2.RoundScore;
import app.scoring2.ScoreBoard2;
import app.scoring2.ScoreImage;
import app.jallalor.AuthManager;
import app.jallalor.NewGameLogger;
import app.util2.BitmapSharer;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.base.ABaseFragment;
import net.weltanex.belotescore.ui.activity.scoreboard.AJallalorScoreBoardActivity;
import net.weltanex.belotescore.ui.custom.GameSummary;

/**
 * Base score board screen. The host must be an AJallalorScoreBoardActivity, or onAttach throws. Game
 * and score data are read again from the host's GameResultView on each call and never cached, so
 * every caller must handle a null game.
 */
public abstract class AJallalorScoreBoardFragment<P extends ScoreBoardPresenter<V>, V extends ScoreBoardView> extends ABaseFragment<ScoreBoardBinding2, V> implements ScoreBoardView {

    public ScoreApp application;
    public AuthManager appConfig;
    /**
     * Read only through getSharedPreferences(), which throws while this is still null.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Read only through getTrackingManager(), which throws while this is still null.
     */
    public NewGameLogger trackingManager;

    /**
     * The adapter is built on the first getScoreAdapter() call and takes isReadOnly() as it is at
     * that moment, so the subclass must answer isReadOnly() correctly before setupViews or
     * scrollToLastRound first runs.
     */
    private final Lazy<RoundScoreAdapter> scoreAdapterProvider$delegate = LazyKt.lazy(new Function0<RoundScoreAdapter>() {
        @Override
        public RoundScoreAdapter invoke() {
            return new RoundScoreAdapter(AJallalorScoreBoardFragment.this.isReadOnly());
        }
    });
    /**
     * Built on the first getProgressHandler() call; requireContext() throws if the fragment is not
     * attached then, so that first call must come after onAttach.
     */
    private final Lazy<MessageHost> progressHandlerProvider$delegate = LazyKt.lazy(new Function0<MessageHost>() {
        @Override
        public MessageHost invoke() {
            return new MessageHost(AJallalorScoreBoardFragment.this.requireContext(), false, false);
        }
    });
    /**
     * Set in onAttach and cleared in onDetach; getGame() reads through this field, while other
     * methods cast getActivity() again on each call.
     */
    private AJallalorScoreBoardActivity<?, ?> activity;
    /**
     * Null until setupViews() runs, so every scroll request before then is skipped without error.
     */
    private LinearLayoutManager layoutManager;

    private final RoundScoreAdapter getScoreAdapter() {
        return scoreAdapterProvider$delegate.getValue();
    }

    /**
     * Handles taps on the summary view, using running totals rather than the final totals that
     * showGame passes on, and no progress indicator; if the host, result view or game info is
     * missing, nothing happens.
     */
    private final void onEditScoreClick(View view) {

        FragmentActivity fragmentActivity = this.getActivity();
        AJallalorScoreBoardActivity scoreBoardActivity;
        if (fragmentActivity instanceof AJallalorScoreBoardActivity) {
            scoreBoardActivity = (AJallalorScoreBoardActivity) fragmentActivity;
        } else {
            scoreBoardActivity = null;
        }

        if (scoreBoardActivity != null) {
            GameResultView gameResultView = scoreBoardActivity.getGamePresenter();
            if (gameResultView != null) {
                ScoreBoard2 gameInfo = gameResultView.getGameInfo();
                if (gameInfo != null) {
                    this.showGameSummary(gameInfo.getTeamOneRunning(), gameInfo.getTeamTwoRunning(), false);
                }
            }
        }
    }

    private final void onShareClick(View view) {
        this.shareGame();
    }

    /**
     * Always pushes the current rounds into the adapter first. A POINTS game scrolls right away;
     * any other end condition, including a null game (null is not POINTS), posts the scroll 32 ms
     * later on the main looper, so scrollToScoreDetails reads findLastVisibleItemPosition() after
     * that delay rather than right after setRoundScores.
     */
    private final void scrollToLastRound() {

        FragmentActivity fragmentActivity = this.getActivity();
        AJallalorScoreBoardActivity scoreBoardActivity;
        if (fragmentActivity instanceof AJallalorScoreBoardActivity) {
            scoreBoardActivity = (AJallalorScoreBoardActivity) fragmentActivity;
        } else {
            scoreBoardActivity = null;
        }

        if (scoreBoardActivity != null) {
            GameResultView gameResultView = scoreBoardActivity.getGamePresenter();
            if (gameResultView != null) {
                ScoreBoard2 scoreDetails = gameResultView.getGameInfo();
                if (scoreDetails != null) {
                    this.getScoreAdapter().setRoundScores(scoreDetails.getRounds());
                    AbstractGame game = this.getGame();
                    if ((game != null ? game.getEndGameType() : null) == EndCondition.POINTS) {
                        LinearLayoutManager manager = this.layoutManager;
                        if (manager != null) {
                            // With 5 played rounds this scrolls to position 4; with none played it
                            // passes -1.
                            manager.scrollToPosition(scoreDetails.countPlayedRounds() - 1);
                        }
                    } else {
                        AJallalorScoreBoardFragment fragment = this;
                        (new Handler(Looper.getMainLooper())).postDelayed(() -> scrollToScoreDetails(fragment, scoreDetails), 32L);
                    }
                }
            }
        }
    }

    /**
     * Scrolls only when the position from findLastVisibleItemPosition() is at most rounds.size() - 1, or, with no layout
     * manager, when countPlayedRounds() is. For example, with 8 rounds, findLastVisibleItemPosition() = 7 scrolls to
     * countPlayedRounds() - 1 and findLastVisibleItemPosition() = 8 does not.
     */
    private static final void scrollToScoreDetails(AJallalorScoreBoardFragment this$0, ScoreBoard2 $scoreDetails) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($scoreDetails, "$scoreDetails");

        // The layout manager is read again here, after the delay, rather than captured when the
        // task was posted.
        LinearLayoutManager manager = this$0.layoutManager;
        Integer position;
        if (manager == null) {
            position = null;
        } else {
            position = manager.findLastVisibleItemPosition();
        }

        if ((position == null ? $scoreDetails.countPlayedRounds() : position) <= $scoreDetails.getRounds().size() - 1) {
            LinearLayoutManager scrollManager = this$0.layoutManager;
            if (scrollManager != null) {
                scrollManager.scrollToPosition($scoreDetails.countPlayedRounds() - 1);
            }
        }

    }

    /**
     * Unlike showGameSummary, this passes the game on even when getGame() returns null.
     */
    private final void shareGame() {
        this.getPresenter().shareGame(this.getGame());
    }

    /**
     * Used by shareGame, showGameSummary and, in subclasses, to wire the presenter to this view.
     */
    public abstract P getPresenter();

    /**
     * A read-only fragment skips the presenter and shows the summary at once from the given totals
     * with no round list, ignoring showProgress. An editable fragment needs a non-null game, and
     * the dialog only appears when the presenter reports back through
     * onGameSummaryStatisticsLoaded.
     */
    private final void showGameSummary(int teamOne, int teamTwo, boolean showProgress) {
        if (this.isReadOnly()) {
            ScoreBoardView.Defaults.onGameSummaryStatisticsLoaded(this, teamOne, teamTwo, null, 4, null);
        } else {
            AbstractGame game = this.getGame();
            if (game != null) {
                this.getPresenter().loadGameSummary(game, teamOne, teamTwo, showProgress);
            }
        }
    }

    /**
     * Must be called after the binding is inflated (the remote subclass calls it from
     * onViewCreated). It creates a new layout manager on each call and installs the toolbar as the
     * support action bar before reading getSupportActionBar(), so the up arrow is set on this
     * toolbar; reversing the two steps would set it on whatever bar was there before.
     */
    protected final void setupViews() {

        this.layoutManager = new LinearLayoutManager(requireContext());
        AppCompatActivity hostActivity = this.activity;
        if (hostActivity != null) {
            ScoreBoardBinding2 binding = getBinding();
            Toolbar toolbar;
            if (binding != null && binding.appBar != null) {
                toolbar = binding.appBar.toolbar;
            } else {
                toolbar = null;
            }
            // With no app bar in the binding, null is passed as the toolbar.
            hostActivity.setSupportActionBar(toolbar);
        }

        hostActivity = this.activity;
        if (hostActivity != null) {
            ActionBar actionBar = hostActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        ScoreBoardBinding2 scoreBoardBinding = this.getBinding();
        if (scoreBoardBinding != null && scoreBoardBinding.scoreRecyclerView != null) {
            scoreBoardBinding.scoreRecyclerView.setLayoutManager(this.layoutManager);
        }

        if (scoreBoardBinding != null && scoreBoardBinding.scoreRecyclerView != null) {
            scoreBoardBinding.scoreRecyclerView.setHasFixedSize(false);
        }

        if (scoreBoardBinding != null && scoreBoardBinding.scoreRecyclerView != null) {
            // This is the same lazily built adapter that scrollToLastRound fills; onDestroyView
            // detaches it again.
            scoreBoardBinding.scoreRecyclerView.setAdapter(this.getScoreAdapter());
        }

        if (scoreBoardBinding != null && scoreBoardBinding.gameSummary != null) {
            AJallalorScoreBoardFragment fragment = this;
            // Lets the user reopen the summary dialog for a finished game, since
            // updateViewsVisibility shows this view only in the finished branch.
            scoreBoardBinding.gameSummary.setOnClickListener((view) -> fragment.onEditScoreClick(view));

        }

        if (scoreBoardBinding != null && scoreBoardBinding.gameScoreGraph != null) {
            // The graph's own close control goes through setGraphVisible(false), so the score
            // highlight is turned off and the new-round button comes back, as when the menu closes
            // the graph.
            scoreBoardBinding.gameScoreGraph.setOnGraphClosedListener(() ->
            {
                AJallalorScoreBoardFragment.this.setGraphVisible(false);
            });

        }
    }

    /**
     * finished and showSummary are passed on to refreshScores together with the final totals (not
     * the running ones) from the host's game info; if that info is missing, visibility and totals
     * are left as they were but the title and scroll still update.
     */
    public void showGame(
            AbstractGame<?, ?> game,
            boolean finished,
            boolean showSummary,
            boolean askNewRound
    ) {
        Intrinsics.checkNotNullParameter(game, "game");
        ScoreBoardBinding2 binding = getBinding();
        if (binding != null && binding.scoreBoard != null) {
            binding.scoreBoard.updateTakerMarkers(game, true);
        }

        FragmentActivity fragmentActivity = this.getActivity();
        AJallalorScoreBoardActivity scoreBoardActivity;
        if (fragmentActivity instanceof AJallalorScoreBoardActivity) {
            scoreBoardActivity = (AJallalorScoreBoardActivity) fragmentActivity;
        } else {
            scoreBoardActivity = null;
        }

        if (scoreBoardActivity != null) {
            GameResultView gameResultView = scoreBoardActivity.getGamePresenter();
            if (gameResultView != null) {
                ScoreBoard2 gameInfo = gameResultView.getGameInfo();
                if (gameInfo != null) {
                    this.refreshScores(gameInfo.getTeamOneTotal(), gameInfo.getTeamTwoTotal(), gameInfo.getRoundsPlayed(), finished, showSummary);
                }
            }
        }

        // The title follows game.isTerminated(), not the finished flag passed in.
        FragmentTitles.setTitle(this, game.isTerminated() ? R.string.finished : R.string.in_progress);
        this.scrollToLastRound();
    }

    /**
     * Decides the adapter mode (fixed on first adapter use), which summary path runs, and whether
     * the replay, new-round and suit controls may be shown.
     */
    public abstract boolean isReadOnly();

    /**
     * Returns null after onDetach() clears the host reference, or when the host has no result view.
     */
    public final AbstractGame<?, ?> getGame() {
        AbstractGame game = null;
        AJallalorScoreBoardActivity<?, ?> scoreBoardActivity = this.activity;
        if (scoreBoardActivity != null) {
            GameResultView gameResultView = scoreBoardActivity.getGamePresenter();
            if (gameResultView != null) {
                game = gameResultView.getGame2();
            }
        }

        return game;
    }

    /**
     * The same MessageHost is returned for the life of the fragment once built.
     */
    @Override
    public MessageHost getProgressHandler() {
        return progressHandlerProvider$delegate.getValue();
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so this getter never returns null.
     */
    public final SharedPreferences getSharedPreferences() {
        SharedPreferences preferences = this.sharedPreferences;
        if (preferences != null) {
            return preferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        return null;
    }

    /**
     * Same pattern as getSharedPreferences(): throws rather than returning null.
     */
    public final NewGameLogger getTrackingManager() {
        NewGameLogger logger = this.trackingManager;
        if (logger != null) {
            return logger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackingManager");
        return null;
    }

    @Override
    public ScoreBoardBinding2 inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false, so the fragment framework adds the view to the container
        // itself.
        ScoreBoardBinding2 binding = ScoreBoardBinding2.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding;
    }

    /**
     * The context here is the host activity; any host that is not an AJallalorScoreBoardActivity
     * throws right after super.onAttach.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof AJallalorScoreBoardActivity) {
            this.activity = (AJallalorScoreBoardActivity) context;
        } else {
            throw new RuntimeException(context + " must implement ScoreBoardFragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected below would not be called
        // for this fragment.
        this.setHasOptionsMenu(true);
    }

    /**
     * Share is shown only when getFinished() is non-zero, and the chart only when the round list
     * is non-null and non-empty; with a null game both items keep their menu-resource defaults.
     * updateViewsVisibility invalidates the menu so this runs again after each score refresh.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_score_board_fragment, menu);
        AbstractGame game = this.getGame();
        if (game != null) {
            menu.findItem(R.id.game_menu_share).setVisible(game.getFinished() != 0);
            Collection roundList = game.getRoundList();
            menu.findItem(R.id.menu_chart).setVisible(roundList != null && !roundList.isEmpty());
        }

    }

    /**
     * Clears the button listeners and the adapter before super, so the destroyed view hierarchy no
     * longer refers to this fragment's handlers or adapter.
     */
    @Override
    public void onDestroyView() {
        ScoreBoardBinding2 scoreBoardBinding = getBinding();

        if (scoreBoardBinding != null && scoreBoardBinding.newRound != null) {
            scoreBoardBinding.newRound.setOnClickListener(null);
        }

        if (scoreBoardBinding != null && scoreBoardBinding.replayButton != null) {
            scoreBoardBinding.replayButton.setOnClickListener(null);
        }

        if (scoreBoardBinding != null && scoreBoardBinding.scoreRecyclerView != null) {
            scoreBoardBinding.scoreRecyclerView.setAdapter(null);
        }

        super.onDestroyView();
    }

    /**
     * After this, getGame() returns null until the next onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    /**
     * Home finishes the host with its exit transition. Chart toggles the graph, and toggle()
     * returns the new visibility, which drives setGraphVisible; only closing is logged. Unknown
     * ids go to super, while handled ids return true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled = true;
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            FragmentActivity fragmentActivity = this.getActivity();
            if (fragmentActivity != null) {
                fragmentActivity.supportFinishAfterTransition();
            }
        } else if (itemId == R.id.game_menu_share) {
            this.shareGame();
        } else if (itemId == R.id.menu_chart) {
            AbstractGame game = this.getGame();
            if (game != null) {
                ScoreBoardBinding2 binding = getBinding();
                if (binding != null && binding.gameScoreGraph != null) {
                    boolean showGraph = binding.gameScoreGraph.toggle(game);
                    this.setGraphVisible(showGraph);
                    if (!showGraph) {
                        getTrackingManager().logGraphClose();
                    }
                }
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Shares the rendered score board bitmap with its title; when the fragment is detached, the
     * assets are dropped.
     */
    @Override
    public void onSharingAssetsCreated(ScoreImage scoreSharingAssets) {
        Intrinsics.checkNotNullParameter(scoreSharingAssets, "scoreSharingAssets");

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            (new BitmapSharer(activity)).shareBitmap(activity, scoreSharingAssets.getTitle(), scoreSharingAssets.getScoreBoard(), "android_jallalor_score");
        }
    }

    /**
     * close() reports the graph's new visibility, so stopping the screen always resets the
     * highlight and new-round button through setGraphVisible.
     */
    @Override
    public void onStop() {

        ScoreBoardBinding2 binding = this.getBinding();
        if (binding != null && binding.gameScoreGraph != null) {
            setGraphVisible(binding.gameScoreGraph.close());
        }

        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        ScoreBoardBinding2 binding = this.getBinding();
        if (binding != null && binding.suitHelper != null) {
            // Runs after super, so each pass through onResume() starts with no suit selected.
            binding.suitHelper.clearSelection();
        }

    }

    /**
     * Does nothing for a null game. For ROUND games the item animator is removed, and nothing in
     * this class puts it back, so it stays off for that list; the suit helper and score board are
     * then bound to the game.
     */
    public void refresh() {
        AbstractGame game = this.getGame();
        if (game != null) {

            if (game.getEndGameType() == EndCondition.ROUND) {
                ScoreBoardBinding2 recyclerBinding = this.getBinding();
                if (recyclerBinding != null && recyclerBinding.scoreRecyclerView != null) {
                    recyclerBinding.scoreRecyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
                }
            }

            ScoreBoardBinding2 suitBinding = this.getBinding();
            if (suitBinding != null && suitBinding.suitHelper != null) {
                suitBinding.suitHelper.updateForGame(game);
            }

            ScoreBoardBinding2 boardBinding = this.getBinding();
            if (boardBinding != null && boardBinding.scoreBoard != null) {
                boardBinding.scoreBoard.setGame(this.getSharedPreferences(), game);
            }

        }

    }

    /**
     * Builds a new GameSummary view and dialog on each call. Its share button shares the game
     * through the presenter, and its close action dismisses the dialog. Nothing is shown when
     * detached or when the game is null.
     */
    @Override
    public void onGameSummaryStatisticsLoaded(int teamOneTotal, int teamTwoTotal, List<RoundScore> roundScores) {

        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity != null) {

            AbstractGame game = this.getGame();
            if (game != null) {
                GameSummary gameSummary = new GameSummary(fragmentActivity, null, 0);

                gameSummary.bindResult(game, roundScores, teamOneTotal, teamTwoTotal);

                AJallalorScoreBoardFragment fragment = this;
                gameSummary.setOnShareClickListener((view) -> fragment.onShareClick(view));

                AlertDialog dialog = (new AlertDialog.Builder((Context) fragmentActivity, R.style.Theme_Score_Transparent_AlertDialogStyle)).setView((View) gameSummary).create();
                Intrinsics.checkNotNullExpressionValue(dialog, "Builder(it, R.style.Them\u2026                .create()");

                gameSummary.setOnClose(new DismissDialogAction(dialog));

                dialog.show();
            }
        }
    }

    /**
     * With a null game nothing changes, including control visibility and the summary request.
     */
    public final void refreshScores(int teamOne, int teamTwo, int roundsPlayed, boolean finished, boolean showSummary) {
        AbstractGame game = this.getGame();
        if (game != null) {
            this.updateViewsVisibility(teamOne, teamTwo, finished, showSummary);
            ScoreBoardBinding2 progressBinding = getBinding();
            if (progressBinding != null && progressBinding.gameProgressIndicator != null) {
                progressBinding.gameProgressIndicator.updateProgress(game, roundsPlayed, teamOne, teamTwo);
            }
            ScoreBoardBinding2 boardBinding = getBinding();
            if (boardBinding != null && boardBinding.scoreBoard != null) {
                boardBinding.scoreBoard.setScores(game, teamOne, teamTwo);
            }
        }
    }

    /**
     * finished picks which set of controls is shown. Inside either branch, isReadOnly() still
     * hides the action, add-round and suit controls in a read-only fragment.
     */
    private final void updateViewsVisibility(int teamOne, int teamTwo, boolean finished, boolean showSummary) {
        // The summary is requested before visibility changes and with showProgress true, unlike a
        // tap on the summary view.
        if (showSummary) {
            this.showGameSummary(teamOne, teamTwo, true);
        }

        ScoreBoardBinding2 binding = getBinding();
        if (finished) {
            if (binding != null && binding.replayButtonContainer != null) {
                binding.replayButtonContainer.setVisibility(View.VISIBLE);
            }

            if (binding != null && binding.replayButton != null) {
                binding.replayButton.setVisibility(this.isReadOnly() ? View.GONE : View.VISIBLE);
            }

            if (binding != null && binding.gameSummary != null) {
                binding.gameSummary.setVisibility(View.VISIBLE);
            }

            if (binding != null && binding.replayButton != null) {
                binding.replayButton.setEnabled(true);
            }

            if (binding != null && binding.newRound != null) {
                binding.newRound.setVisibility(View.GONE);
            }

            if (binding != null && binding.suitHelper != null) {
                binding.suitHelper.setVisibility(View.GONE);
            }
        } else {
            if (binding != null && binding.replayButtonContainer != null) {
                binding.replayButtonContainer.setVisibility(View.GONE);
            }

            if (binding != null && binding.replayButton != null) {
                binding.replayButton.setVisibility(View.GONE);
            }

            if (binding != null && binding.gameSummary != null) {
                binding.gameSummary.setVisibility(View.GONE);
            }

            if (binding != null && binding.newRound != null) {
                binding.newRound.setVisibility(this.isReadOnly() ? View.GONE : View.VISIBLE);
            }

            // The suit helper is changed only when this preference is on; otherwise it keeps its
            // previous visibility (for example GONE, set by an earlier finished pass).
            if (PreferencesKt.isSuitHelpMainScreen(this.getSharedPreferences(), this.getResources())) {
                if (binding != null && binding.suitHelper != null) {
                    binding.suitHelper.setVisibility(this.isReadOnly() ? View.GONE : View.VISIBLE);
                }
            }
        }

        // Rebuilds the options menu so the share and chart items reflect the new state.
        Activity parentActivity = getActivity();
        if (parentActivity != null) {
            parentActivity.invalidateOptionsMenu();
        }
    }

    /**
     * Showing the graph hides the new-round button. Hiding the graph shows the button again only
     * for a non-null, non-terminated game in an editable fragment.
     */
    private final void setGraphVisible(boolean visible) {
        ScoreBoardBinding2 boardBinding = getBinding();
        if (boardBinding != null && boardBinding.scoreBoard != null) {
            boardBinding.scoreBoard.highlightTeamScores(visible);
        }

        if (visible) {
            ScoreBoardBinding2 buttonBinding = getBinding();
            if (buttonBinding != null && buttonBinding.newRound != null) {
                buttonBinding.newRound.hide();
            }
        } else {
            AbstractGame game = this.getGame();
            if (game != null && !game.isTerminated() && !this.isReadOnly()) {
                ScoreBoardBinding2 buttonBinding = getBinding();
                if (buttonBinding != null && buttonBinding.newRound != null) {
                    buttonBinding.newRound.show();
                }
            }
        }

    }

    /**
     * Static entry point to the private setGraphVisible; the fragment argument must not be null.
     */
    public static final void setGraphVisibleStatic(AJallalorScoreBoardFragment setGraphVisible, boolean show) {
        setGraphVisible.setGraphVisible(show);
    }
}
