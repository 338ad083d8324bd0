/*
 * Fixes StatisticsPresenter to the COINCHE variant. The constructor passes its resources and four
 * use cases to the base class in the same order it receives them, and getCurrentPlayer is the only
 * override.
 */
package coinchestatistics;

import android.content.res.Resources;

import app.game.Variant;
import app.scoring.GamePlayersUseCase;
import app.scoring.JallalorScoreUseCase;
import app.scoring.PlayerStatsUseCase;
import app.scoring.RoundTeamUseCase;
import app.statistics.StatisticsPresenter;

/**
 * Loads a player's statistics of the coinche games; StatisticsPresenter holds the five
 * loads the fragment starts.
 */
public final class PlayerStatisticsCoinchePresenter extends StatisticsPresenter<PlayerStatisticsCoincheView> {

    public PlayerStatisticsCoinchePresenter(Resources resources, RoundTeamUseCase getSuccessfulRoundsWhenPlayerTookUseCase, PlayerStatsUseCase getPlayerTakingStatsUseCase, JallalorScoreUseCase getPlayerStatisticsUseCase, GamePlayersUseCase getPlayerPartnersStatisticsUseCase) {
        super(resources, getSuccessfulRoundsWhenPlayerTookUseCase, getPlayerTakingStatsUseCase, getPlayerStatisticsUseCase, getPlayerPartnersStatisticsUseCase);
    }

    /**
     * Despite its name, this method returns a Variant. COINCHE is the only difference from the
     * Jallalor presenter, which answers CLASSIC.
     */
    @Override
    public Variant getCurrentPlayer() {
        return Variant.COINCHE;
    }
}
