/*
 * Draws game progress as two weighted views side by side, a done part and a remaining part.
 * updateProgress recomputes their weights from the game's end condition and the current scores or
 * round count.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.game.EndCondition;

import jallalor.game.AbstractGame;

import ui.binding.GameProgressIndicatorBinding;

public final class GameProgressIndicator extends LinearLayoutCompat {
    private final GameProgressIndicatorBinding binding;

    @SuppressWarnings("unused")
    public GameProgressIndicator(Context context) {
        this(context, null, 0);
    }

    @SuppressWarnings("unused")
    public GameProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = GameProgressIndicatorBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(HORIZONTAL);
    }

    public void updateProgress(AbstractGame<?,?> game, int rounds, int teamOneScore, int teamTwoScore) {
        float progress;
        // POINTS games use the leading score over the end value, so 620 and 480 against 1000 give
        // 0.62. ROUND games use rounds played, so 3 of 12 gives 0.25. A non-positive end value or
        // any other condition gives 0.
        if (game.getEndValue() > 0 && game.getEndGameType() == EndCondition.POINTS) {
            int maxPoints = Math.max(teamOneScore, teamTwoScore);
            progress = (float) maxPoints / game.getEndValue();
        } else if (game.getEndValue() > 0 && game.getEndGameType() == EndCondition.ROUND) {
            progress = (float) rounds / game.getEndValue();
        } else {
            progress = 0f;
        }

        // Capped at 1 so the remaining weight does not go below zero once the target is passed.
        if (progress > 1f) progress = 1f;

        // With zero widths, the two views split the row in the ratio progress to 1 - progress.
        binding.gameProgressIndicatorDone.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, progress));
        binding.gameProgressIndicatorLeft.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1 - progress));
    }
}
