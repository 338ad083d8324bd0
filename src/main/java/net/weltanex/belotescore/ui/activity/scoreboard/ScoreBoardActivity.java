/*
 * Hosts the score board fragment for one game and acts as the game view that the presenter drives.
 * onCreate takes the game id from the intent, shows the fragment and passes the id to the
 * presenter. Menu actions and dialogs then read the presenter's game (getGame2) and score snapshot
 * (getGameInfo). Dialog button callbacks are static methods that receive the activity explicitly.
 * They push updates to the first fragment of the matching type found in the support fragment
 * manager. Leaving goes through confirmLeave, which may warn the user and reset preferences before
 * handing over to the base class.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import jallalor.game.AbstractGame;
import jallalor.game.Player2;

import app.gameview.GameDialogs;
import app.gameview.GameDialogsImpl;
import app.gameview.ScoreBoardGameView;
import app.gameview.ScoreBoardView;

import app.model.IdEntityPair;

import app.game.GameMode;

import mvp.Presenter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.ui.custom.GameParametersView;
import net.weltanex.belotescore.ui.custom.preferences.NoTrumpsAllTrumpsChoiceView;
import net.weltanex.belotescore.ui.fragment.scoreboard.AJallalorScoreBoardFragment;
import net.weltanex.belotescore.ui.fragment.scoreboard.ScoreBoardFragment;

import app.prefs.PreferenceReset;
import app.prefs.PreferencesKt;

import app.scoring2.ScoreBoard2;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreBoardActivity extends AJallalorScoreBoardActivity<ScoreBoardView, ScoreBoardGameView> implements ScoreBoardGameView {
    /**
     * Must be assigned before anything calls getPresenter, which throws while this is null.
     */
    public ScoreBoardView presenter;

    /**
     * Shows the invitation-consent and broadcast prompts; the no-argument constructor supplies
     * GameDialogsImpl.
     */
    private final GameDialogs localScoreBoardView;

    private final int adUnitIdResId;

    /**
     * Stays -1 when there is no game; onCreate replaces it with the GAME_ID extra, which also
     * defaults to -1 when absent.
     */
    private long gameId;

    /**
     * Both listeners are built once in the constructor, and every equality dialog from
     * showNewRoundQuestion reuses them.
     */
    private final DialogInterface.OnClickListener yesListener;

    private final DialogInterface.OnClickListener noListener;

    public ScoreBoardActivity() {
        this(new GameDialogsImpl());
    }

    public ScoreBoardActivity(GameDialogs localScoreBoardView) {
        super();
        this.localScoreBoardView = localScoreBoardView;
        this.adUnitIdResId = R.string.score_board_ad_unit_id;
        this.gameId = -1L;
        ScoreBoardActivity activity = this;
        this.yesListener = (dialog, which) -> acceptNewRound(activity, dialog, which);
        this.noListener = (dialog, which) -> declineNewRound(activity, dialog, which);
    }

    private static final void declineNewRound(ScoreBoardActivity activity, DialogInterface dialog, int which) {
        // If the presenter has no score snapshot, the choice is ignored; otherwise the game end
        // status is reported from the team totals, unlike acceptNewRound, which uses the running
        // scores.
        ScoreBoard2 scoreBoard = activity.getPresenter().getGameInfo();
        if (scoreBoard != null) {
            ScoreBoardView.ScoreBoardViewDefaults.updateGameEndStatus$default(activity.getPresenter(), scoreBoard.getTeamOneTotal(), scoreBoard.getTeamTwoTotal(), 1, false, 8, null);
        }
    }

    /**
     * Confirm deletion of the current game.
     */
    private static final void confirmDelete(ScoreBoardActivity activity, DialogInterface dialog, int which) {
        // Dismissing or the negative button leaves the game untouched.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The delete confirmation dialog from onOptionsItemSelected calls this; only the
            // positive button causes a refresh.
            activity.getPresenter().refresh();
        }
    }

    private static final void acceptNewRound(ScoreBoardActivity activity, DialogInterface dialog, int which) {
        // Nothing happens without a snapshot; a missing fragment only skips the redraw, and the
        // presenter is still updated.
        ScoreBoard2 scoreBoard = activity.getPresenter().getGameInfo();
        if (scoreBoard == null) {
            return;
        }
        AJallalorScoreBoardFragment fragment = null;
        // Only the first AJallalorScoreBoardFragment in the manager's list is updated, even if
        // several exist.
        for (Fragment candidate : activity.getSupportFragmentManager().getFragments()) {
            if (candidate instanceof AJallalorScoreBoardFragment) {
                fragment = (AJallalorScoreBoardFragment) candidate;
                break;
            }
        }
        if (fragment != null) {
            fragment.refreshScores(scoreBoard.getTeamOneRunning(), scoreBoard.getTeamTwoRunning(), scoreBoard.getRoundsPlayed(), false, false);
        }
        activity.getPresenter().updateGameEndStatus(scoreBoard.getTeamOneRunning(), scoreBoard.getTeamTwoRunning(), 0, false);
    }

    private static final void exitAndResetPrefs(ScoreBoardActivity activity, DialogInterface di, int which) {
        SharedPreferences appPreferences = activity.getAppPreferences();
        Resources resources = activity.getResources();
        // Preferences are reset before leaving, in the confirmLeave warning path.
        PreferenceReset.resetPreferences(appPreferences, resources, false);
        // This calls the base implementation, so the override's warning check does not run again
        // and reopen the same dialog.
        activity.superConfirmLeave();
    }

    private static final void applyNoTrumpsSetting(NoTrumpsAllTrumpsChoiceView noTrumpsAllTrumpsChoiceView, ScoreBoardActivity activity, DialogInterface dialog, int which) {
        // The choice is saved even when there is no game or no fragment to rebind afterwards.
        noTrumpsAllTrumpsChoiceView.saveSettings();
        AbstractGame game = activity.getPresenter().getGame2();
        if (game == null) {
            return;
        }
        ScoreBoardFragment fragment = null;
        for (Fragment candidate : activity.getSupportFragmentManager().getFragments()) {
            if (candidate instanceof ScoreBoardFragment) {
                fragment = (ScoreBoardFragment) candidate;
                break;
            }
        }
        if (fragment == null) {
            return;
        }
        // Rebinding makes the fragment reflect the newly saved setting for the presenter's current
        // game.
        fragment.bindGame(game);
    }

    /**
     * Used for the negative button of the no-trumps choice dialog; closing the dialog without
     * saving is the whole effect.
     */
    private static final void ignoreClick(DialogInterface dialog, int which) {
    }

    private final void showSettingsDialog() {
        AbstractGame game = this.getPresenter().getGame2();
        // Without a current game the settings dialog is not offered at all.
        if (game == null) {
            return;
        }
        GameParametersView gameParametersView = new GameParametersView(this);
        ScoreBoardActivity activity = this;
        // The dialog is created but not shown yet, so the button enabler can hold it while the
        // parameters view is bound to the game.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.current_game_settings)
                .setCancelable(true)
                .setView(gameParametersView)
                .setPositiveButton(android.R.string.ok, (di, which) -> applyGameSettings(game, gameParametersView, activity, di, which))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The positive button follows the validity reported by the parameters view.
        gameParametersView.bindGame(game, new PositiveButtonEnabler(dialog));
        dialog.show();
    }

    private static final void applyGameSettings(AbstractGame abstractGame, GameParametersView view, ScoreBoardActivity activity, DialogInterface dialog, int which) {
        // A dealer is looked up only when the game already has a current dealer, using the view's
        // choice as an index into the players list; otherwise null is sent.
        Player2 player = abstractGame.getCurrentDealer() == null ? null
                : (Player2) abstractGame.getPlayers().get(view.getDealer());
        boolean isDealerDirection = view.getDealerDirection();
        int endValue;
        // If reading the end value throws NumberFormatException, the game's existing end value is
        // kept. For example, with a game ending at 1001 and an unparsable entry, 1001 is passed
        // on.
        try {
            endValue = view.getEndValue();
        } catch (NumberFormatException e) {
            endValue = abstractGame.getEndValue();
        }
        // The direction flag is encoded as 1 for true and 0 for false.
        activity.getPresenter().showRoundScore(player, isDealerDirection ? 1 : 0, endValue);
    }

    @Override
    public void confirmLeave() {
        SharedPreferences appPreferences = this.getAppPreferences();
        Resources resources = this.getResources();
        // A warning is shown only when the preferences require it and the game is either missing
        // or not yet terminated.
        if (PreferenceReset.isLeaveWarningRequired(appPreferences, resources)) {
            AbstractGame currentGame = this.getPresenter().getGame2();
            if (currentGame == null || !currentGame.isTerminated()) {
                ScoreBoardActivity activity = this;
                // The dialog cannot be cancelled and has only one button, so the user can only
                // accept, which resets preferences and then leaves.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.warning)
                        .setCancelable(false)
                        .setMessage(R.string.leaving_game_warning)
                        .setPositiveButton(R.string.i_understand, (dialog, which) -> exitAndResetPrefs(activity, dialog, which))
                        .create()
                        .show();
                // Returning here keeps the base confirmLeave from running now; exitAndResetPrefs
                // runs it after acceptance.
                return;
            }
        }
        super.confirmLeave();
    }

    @Override
    public ScoreBoardView getPresenter() {
        ScoreBoardView scoreBoardPresenter = this.presenter;
        if (scoreBoardPresenter != null) {
            return scoreBoardPresenter;
        }
        // This throws, naming the property "presenter", so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public void showGame(Game game) {
        // If no ScoreBoardFragment is attached, only the toast below is shown.
        ScoreBoardFragment fragment = null;
        for (Fragment candidate : this.getSupportFragmentManager().getFragments()) {
            if (candidate instanceof ScoreBoardFragment) {
                fragment = (ScoreBoardFragment) candidate;
                break;
            }
        }
        if (fragment != null) {
            fragment.updateGame(game);
        }
        ScoreApp app = this.getScoreApp();
        String dealerChange = this.getString(R.string.dealer_change);
        Player currentDealer = game.getCurrentDealer();
        // With no current dealer, String.format renders the null argument as "null" in the
        // message.
        String message = String.format(dealerChange, currentDealer != null ? currentDealer.getPlayerName() : null);
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRound(int n) {
        // The round number is ignored; the stored game id is sent to the presenter again.
        this.getPresenter().setGameId(this.gameId);
    }

    @Override
    public ScoreBoardView getGamePresenter() {
        return this.getPresenter();
    }

    @Override
    public void showScore(int n) {
        // The score number is ignored; this takes the same leave path as the home button.
        this.confirmLeave();
    }

    @Override
    protected int getAdUnitIdRes() {
        return this.adUnitIdResId;
    }

    @Override
    public void showInvitation(IdEntityPair<String, FSInvitation> invitation) {
        GameDialogs gameDialogs = this.localScoreBoardView;
        AbstractGame abstractGame = this.getPresenter().getGame2();
        // The consent prompt receives the presenter's game only when it is a Game, and null
        // otherwise.
        gameDialogs.showFollowingRequestConsent(this, abstractGame instanceof Game ? (Game) abstractGame : null, invitation);
    }

    @Override
    public void showNewRoundQuestion(boolean ask) {
        // When ask is false, nothing is shown. When true, the dialog cannot be cancelled, so the
        // user must answer yes or no through the shared listeners.
        if (ask) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.equality)
                    .setCancelable(false)
                    .setMessage(R.string.new_round_question)
                    .setPositiveButton(R.string.yes, this.yesListener)
                    .setNegativeButton(R.string.no, this.noListener)
                    .setOnCancelListener(null)
                    .create()
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The game id is read first because createScoreBoardFragment builds the fragment from it,
        // and the presenter receives the same id afterwards.
        this.gameId = this.getIntent().getLongExtra("GAME_ID", -1L);
        this.showScoreBoardFragment();
        this.getPresenter().setGameId(this.gameId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_score_board_activity, menu);
        AbstractGame abstractGame = this.getPresenter().getGame2();
        if (abstractGame != null) {
            GameMode teamPlayerMode = abstractGame.getTeamPlayerMode();
            MenuItem menuItem = menu == null ? null : menu.findItem(R.id.menu_game_dealer);
            if (menuItem != null) {
                // The dealer item is visible only in player mode, while getFinished() is 0 and a
                // dealer is set. For example, a team-mode game or a finished one hides it.
                boolean b = teamPlayerMode == GameMode.PLAYER && abstractGame.getFinished() == 0 && abstractGame.getCurrentDealer() != null;
                menuItem.setVisible(b);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the items handled here; only delete and unknown items take the base
        // class's answer.
        boolean b = true;
        switch (item.getItemId()) {
            case android.R.id.home: {
                this.confirmLeave();
                break;
            }
            case R.id.game_menu_delete: {
                ScoreBoardActivity activity = this;
                // For delete, the confirmation dialog is shown and then control continues into
                // default, so the base class still sees the item.
                dialog.GameDialogs.INSTANCE.createDeleteConfirmationDialog(this, (dialog, which) -> confirmDelete(activity, dialog, which)).show();
            }
            // falls through to the default handling
            default: {
                b = super.onOptionsItemSelected(item);
                break;
            }
            case R.id.menu_broadcast_game: {
                GameDialogs gameDialogs = this.localScoreBoardView;
                SharedPreferences appPreferences = this.getAppPreferences();
                Resources resources = this.getResources();
                AbstractGame abstractGame = this.getPresenter().getGame2();
                gameDialogs.showBroadcastPrompt(this, appPreferences, resources, abstractGame instanceof Game ? (Game) abstractGame : null);
                break;
            }
            case R.id.menu_game_dealer: {
                // Choosing the dealer item asks the presenter to reset.
                this.getPresenter().onReset();
                break;
            }
            case R.id.menu_game_edit: {
                // The settings dialog does nothing when there is no current game.
                this.showSettingsDialog();
                break;
            }
        }
        return b;
    }

    @Override
    protected void onStart() {
        super.onStart();
        SharedPreferences appPreferences = this.getAppPreferences();
        Resources resources = this.getResources();
        // The choice dialog appears only when asking is enabled and the options are not already
        // allowed for both Jallalor and Coinche.
        if (PreferencesKt.isAskForNoTrumpsAllTrumps(appPreferences, resources)) {
            SharedPreferences appPreferences1 = this.getAppPreferences();
            Resources resources1 = this.getResources();
            if (PreferencesKt.isNoTrumpsAllTrumpsAllowedForJallalor(appPreferences1, resources1)) {
                SharedPreferences appPreferences2 = this.getAppPreferences();
                Resources resources2 = this.getResources();
                if (PreferencesKt.isNoTrumpsAllTrumpsAllowedForCoinche(appPreferences2, resources2)) {
                    return;
                }
            }
            NoTrumpsAllTrumpsChoiceView choiceView = new NoTrumpsAllTrumpsChoiceView(this);
            ScoreBoardActivity activity = this;
            new AlertDialog.Builder(this)
                    .setView(choiceView)
                    .setTitle(R.string.no_trumps_all_trumps_allowed_title_preferences)
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> ignoreClick(dialog, which))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> applyNoTrumpsSetting(choiceView, activity, dialog, which))
                    .create()
                    .show();
            SharedPreferences appPreferences3 = this.getAppPreferences();
            Resources resources3 = this.getResources();
            // The ask flag is cleared as soon as the dialog is shown, whichever button is later
            // pressed, so later starts do not ask again.
            PreferencesKt.setAskForNoTrumpsAllTrumps(appPreferences3, resources3, false);
        }
    }

    @Override
    public ScoreBoardFragment createScoreBoardFragment() {
        // When the intent carried no GAME_ID extra, the fragment is created with -1.
        return ScoreBoardFragment.Factory.newInstance(this.gameId);
    }

    @Override
    public ScoreBoardGameView getView() {
        // The activity itself serves as the game view the presenter talks to.
        return this;
    }

    // Lets the static dialog callbacks reach the base class implementation.
    private void superConfirmLeave() {
        super.confirmLeave();
    }
}
