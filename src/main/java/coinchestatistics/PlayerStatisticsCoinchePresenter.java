package coinchestatistics;

import android.content.res.Resources;

import app.game.Variant;
import app.scoring.GamePlayersUseCase;
import app.scoring.JallalorScoreUseCase;
import app.scoring.PlayerStatsUseCase;
import app.scoring.RoundTeamUseCase;
import app.statistics.StatisticsPresenter;

/**
 * Loads a player's statistics of the coinche games: the five loads the fragment starts, each on
 * the loads of StatisticsPresenter.
 */
public final class PlayerStatisticsCoinchePresenter extends StatisticsPresenter<PlayerStatisticsCoincheView> {

    public PlayerStatisticsCoinchePresenter(Resources resources, RoundTeamUseCase getSuccessfulRoundsWhenPlayerTookUseCase, PlayerStatsUseCase getPlayerTakingStatsUseCase, JallalorScoreUseCase getPlayerStatisticsUseCase, GamePlayersUseCase getPlayerPartnersStatisticsUseCase) {
        super(resources, getSuccessfulRoundsWhenPlayerTookUseCase, getPlayerTakingStatsUseCase, getPlayerStatisticsUseCase, getPlayerPartnersStatisticsUseCase);
    }

    @Override
    public Variant getCurrentPlayer() {
        return Variant.COINCHE;
    }

    /**
     * Games and rounds won, lost and tied.
     */
    public final void loadPlayer(int playerId) {
        loadPlayerStatistics(playerId);
    }

    /**
     * How often the player took, per contract.
     */
    public final void loadScores(int playerId) {
        loadPlayerTakingStats(playerId);
    }

    /**
     * Successful rounds of the team's takes (the player's or the partner's), shown as the
     * player's rounds.
     */
    public final void loadRounds(int playerId) {
        loadSuccessfulRounds(playerId, false);
    }

    /**
     * Successful rounds of the player's own takes, shown through showPartnerRounds (the flag
     * of loadSuccessfulRounds does both).
     */
    public final void loadTotals(int playerId) {
        loadSuccessfulRounds(playerId, true);
    }

    /**
     * The results with each partner.
     */
    public final void loadGames(int playerId) {
        loadPartnersStatistics(playerId);
    }
}
