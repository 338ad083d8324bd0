/*
 * Header row for the round-score details table; it hides the tie-count column for the COINCHE
 * variant and never reads the bound RoundScore.
 */
package app.scoreboard2;

import android.view.View;

import app.scoring2.RoundScore;
import app.game.Variant;
import jallalor.game.AbstractGame;
import ui.binding.EndGameDetailsHeaderBinding;

public final class GameTypeHeaderViewHolder extends BaseViewHolder<RoundScore> {

    private final EndGameDetailsHeaderBinding binding;
    private final AbstractGame<?, ?> game;

    public GameTypeHeaderViewHolder(EndGameDetailsHeaderBinding binding, AbstractGame<?, ?> game) {
        super(binding.getRoot());
        this.binding = binding;
        this.game = game;
    }

    @Override
    public void bind(RoundScore item) {
        // The game is fixed at construction, and no branch sets the column back to visible.
        if (game.getJallalorGameType() == Variant.COINCHE) {
            binding.tieRoundCount.setVisibility(View.GONE);
        }
    }
}
