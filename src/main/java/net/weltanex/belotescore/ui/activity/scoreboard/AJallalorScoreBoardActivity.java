/*
 * Abstract base for score-board screens, with subclasses supplying the presenter, the ad unit
 * string resource, the score-board fragment and new-round question handling. onCreate enables up
 * navigation and loads a banner ad, showing ads unless the purchase status says otherwise. Game
 * updates and refresh requests go to the first AJallalorScoreBoardFragment in the fragment
 * manager, and are dropped if none is attached. Back first closes a visible round fragment, and
 * showScoreBoardFragment re-attaches a tagged score-board fragment or creates one.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.weltanex.monetization.business.AdUnitIds;

import ui.binding.ScoreBoardBinding;

import jallalor.game.AbstractGame;

import app.gameview.GameResultView;
import app.gameview.GameView;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import messages.MessageHost;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.activity.AbstractScoreBoardActivity;
import net.weltanex.belotescore.ui.fragment.round.RoundFragment;
import net.weltanex.belotescore.ui.fragment.scoreboard.AJallalorScoreBoardFragment;

import kotlin.jvm.functions.Function0;

public abstract class AJallalorScoreBoardActivity<P extends GameResultView<? extends GameView>, V extends GameView> extends AbstractScoreBoardActivity<V> implements GameView {

    private Toolbar toolbar;

    /**
     * Built on the first getState call and reused after that.
     */
    private final Lazy<MessageHost> lazyStatisticsView = LazyKt.lazy(new Function0<MessageHost>() {

        @Override
        public MessageHost invoke() {
            return new MessageHost(AJallalorScoreBoardActivity.this, false, false);
        }
    });

    public abstract P getGamePresenter();

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Same object as getGamePresenter, typed as the subclass's presenter.
     */
    public P getScoreBoardPresenter() {
        return getGamePresenter();
    }

    protected abstract int getAdUnitIdRes();

    public void loadBannerAd(boolean hasToShowAds) {
        // getAdUnitIdRes must name a string resource. The resolved string is passed through
        // AdUnitIds.getAdUnitId with false before it reaches the banner loader.
        String adUnitId = getString(getAdUnitIdRes());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adUnitId, "this.getString(adUnitId)");
        ScoreBoardBinding binding = (ScoreBoardBinding) getBinding();
        // Without a binding the loader receives a null container.
        Pair<Integer, Integer> xy = getActivityLifecycleCallbacks().loadBanner(this, getBannerAdContext(), AdUnitIds.getAdUnitId(false, adUnitId), binding == null ? null : binding.adBannerContainer, hasToShowAds);
        // A non-null pair sets the container's width and height, so (320, 50) gives a 320x50
        // layout. When the loader returns null, the container keeps its current layout params.
        if (xy != null) {
            ScoreBoardBinding currentBinding = (ScoreBoardBinding) getBinding();
            FrameLayout container = currentBinding == null ? null : currentBinding.adBannerContainer;
            if (container != null) {
                LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(xy.getFirst().intValue(), xy.getSecond().intValue());
                container.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The round fragment is looked up by the "ROUND_FRAGMENT" tag. Normal back handling runs
        // only when that fragment is missing or hidden.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ROUND_FRAGMENT");
        RoundFragment roundFragment = fragment instanceof RoundFragment ? (RoundFragment) fragment : null;
        if (roundFragment != null && roundFragment.isVisible()) {
            roundFragment.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // A null purchase status counts as true, so ads are requested when the status is not yet
        // known.
        Boolean showAds = (Boolean) getPurchaseStatusManager().getPurchaseStatus().getValue();
        loadBannerAd(showAds == null ? Boolean.TRUE : showAds);
    }

    @Override
    public void refresh() {
        // Only the first AJallalorScoreBoardFragment in the manager's list is refreshed; if there is
        // none, nothing happens.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        AJallalorScoreBoardFragment scoreBoardFragment = null;
        for (Fragment fragment : fragments) {
            if (fragment instanceof AJallalorScoreBoardFragment) {
                scoreBoardFragment = (AJallalorScoreBoardFragment) fragment;
                break;
            }
        }
        if (scoreBoardFragment != null) {
            scoreBoardFragment.refresh();
        }
    }

    @Override
    public void onGame(AbstractGame<?, ?> game, boolean finished, boolean showSummary, boolean askNewRound) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(game, "game");
        // The new-round question follows askNewRound and is asked before the game reaches the
        // fragment.
        showNewRoundQuestion(askNewRound);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        // Only the first matching fragment receives the game. If none exists, the new-round
        // question has already been shown but the game itself goes nowhere.
        AJallalorScoreBoardFragment scoreBoardFragment = null;
        for (Fragment fragment : fragments) {
            if (fragment instanceof AJallalorScoreBoardFragment) {
                scoreBoardFragment = (AJallalorScoreBoardFragment) fragment;
                break;
            }
        }
        if (scoreBoardFragment != null) {
            scoreBoardFragment.showGame(game, finished, showSummary, askNewRound);
        }
    }

    public abstract Fragment createScoreBoardFragment();

    /**
     * The "SCORE_BOARD_FRAGMENT" tag keeps one score-board fragment: an existing one is
     * re-attached, otherwise a new one replaces the contents of score_board_container. commit only
     * schedules the transaction, so the fragment is not in the manager as soon as this returns.
     */
    protected final void showScoreBoardFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");

        Fragment scoreBoardFragment = getSupportFragmentManager().findFragmentByTag("SCORE_BOARD_FRAGMENT");

        if (scoreBoardFragment == null) {
            transaction.replace(R.id.score_board_container, createScoreBoardFragment(), "SCORE_BOARD_FRAGMENT");
        } else {
            transaction.attach(scoreBoardFragment);
        }
        transaction.commit();
    }

    /**
     * Called by onGame with askNewRound before the game reaches the fragment.
     */
    public abstract void showNewRoundQuestion(boolean ask);

    @Override
    public MessageHost getState() {
        return lazyStatisticsView.getValue();
    }
}
