package app.scoreboard2;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.scoring2.RoundScore;

import net.weltanex.belotescore.R;

import app.game.Variant;

import jallalor.game.AbstractGame;

import extensions.ViewIconHelper;

import ui.binding.EndGameDetailsRowBinding;

/**
 * The ViewHolder for a single row displaying a round's score.
 * This class is responsible for binding score data to the UI elements of a row in the RecyclerView.
 */
public final class RoundScoreViewHolder extends BaseViewHolder<RoundScore> {

    /** ViewBinding for the layout of this specific score row. */
    private final EndGameDetailsRowBinding binding;

    private final AbstractGame<?, ?> game;

    public RoundScoreViewHolder(EndGameDetailsRowBinding binding, AbstractGame<?, ?> game) {
        super(binding.getRoot());
        this.binding = binding;
        this.game = game;
    }

    @Override
    public void bind(RoundScore item) {
        // The same color is applied to the name and total columns.
        int minusOneColor = ContextCompat.getColor(this.itemView.getContext(), R.color.onSurfaceTextColor);
        binding.playerName.setText(item.getName());
        binding.playerName.setTextColor(minusOneColor);

        // The columns are reused as they stand: won shows team one's score, tie shows team two's,
        // lost shows the bonus.
        binding.wonRoundCount.setText(String.valueOf(item.getTeamOneScore()));
        ViewIconHelper.showWonIcon(binding.wonRoundCount);
        // Coinche hides this column, but its text is still set below. Because the game is fixed
        // per holder, it is never made visible again.
        if (game.getJallalorGameType() == Variant.COINCHE) {
            binding.tieRoundCount.setVisibility(View.GONE);
        }
        binding.tieRoundCount.setText(String.valueOf(item.getTeamTwoScore()));
        ViewIconHelper.showTieIcon(binding.tieRoundCount);
        binding.lostRoundCount.setText(String.valueOf(item.getBonus()));
        ViewIconHelper.showLostIcon(binding.lostRoundCount);
        binding.totalRoundCount.setText(String.valueOf(item.getTotal()));
        binding.totalRoundCount.setTextColor(minusOneColor);
    }
}
