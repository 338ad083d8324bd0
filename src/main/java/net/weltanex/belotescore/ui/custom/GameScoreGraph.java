/*
 * Slides a score chart in from the bottom and back out. open builds a ScoreBoard2 from the game
 * and its rounds, fills the single PlayerRoundLineChart and adds it as a child; close slides down,
 * removes the chart and notifies the listener. The animating flag tells whether the graph is open,
 * toggle uses it to choose between the two calls, and both calls return it.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

import jallalor.game.AbstractGame;
import jallalor.game.GameRound;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.prefs.ViewExtensionsKt;

import app.scoring2.ScoreBoard2;

import net.weltanex.belotescore.R;

public final class GameScoreGraph extends RelativeLayout {
    private PlayerRoundLineChart chart;
    /**
     * Holds the bottom_up animation, loaded on the first open and reused afterwards.
     */
    private final Lazy bottomUpAnimation;
    private boolean animating;

    private OnGraphClosedListener graphClosedListener;

    public interface OnGraphClosedListener {
        void onClosed();
    }

    @SuppressWarnings("unused")
    public GameScoreGraph(Context context) {
        this(context, null, 0);
    }

    @SuppressWarnings("unused")
    public GameScoreGraph(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public GameScoreGraph(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        chart = new PlayerRoundLineChart(context);
        bottomUpAnimation = LazyKt.lazy(new BottomUpAnimationProvider(context));
    }

    /**
     * Starts the slide-down on this view but removes the chart at once, so the chart is gone
     * before the animation ends; it always returns false.
     */
    public boolean close() {
        Animation bottomDown = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_down);
        startAnimation(bottomDown);
        animating = false;
        // GONE once the slide-down has run; an open() in between keeps the graph shown.
        postDelayed(() -> { if (!animating) setVisibility(GONE); }, bottomDown.getDuration());

        removeView(chart);
        if (graphClosedListener != null) graphClosedListener.onClosed();
        return animating;
    }

    /**
     * Must alternate with close, because the chart is added here and removed there, and adding it
     * while it still has a parent makes addView throw IllegalStateException.
     */
    public boolean open(AbstractGame<?, ?> game, List<? extends GameRound> rounds) {
        animating = true;
        startAnimation(getBottomUpAnimation());

        ViewExtensionsKt.showView(this, android.R.integer.config_shortAnimTime);

        ScoreBoard2 gameScore = new ScoreBoard2(game, rounds);
        chart.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap on the chart closes the graph through the same path that toggle uses.
        chart.setOnClickListener(v -> close());
        chart.setRoundScores(gameScore);
        int padding = getResources().getDimensionPixelSize(R.dimen.contextual_small_margin);
        chart.setPadding(padding, padding, padding, padding);
        addView(chart);
        return animating;
    }

    private Animation getBottomUpAnimation() {
        return (Animation) bottomUpAnimation.getValue();
    }

    public boolean toggle(AbstractGame<?, ?> game) {
        if (animating) {
            close();
        } else {
            // Copies the game's round list, or uses an empty list when it is null, so open always
            // gets a non-null list.
            List<? extends GameRound> rounds = null;
            List<? extends GameRound> gameRoundList = game.getRoundList();
            if (gameRoundList != null) {
                rounds = CollectionsKt.toList(gameRoundList);
            }

            if (rounds == null) rounds = CollectionsKt.emptyList();

            open(game, rounds);
        }

        return animating;
    }


    public void setOnGraphClosedListener(final OnGraphClosedListener onGraphClosedListener) {
        this.graphClosedListener = onGraphClosedListener;
    }
}
