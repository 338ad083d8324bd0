/*
 * The display side of StatisticsPresenter: one show method per load result, plus the loading
 * indicator the presenter shows before two of the loads.
 */
package app.statistics;

import java.util.List;

import app.stats.SqlPlayerStatsRepository;

import mvp.BaseView;

import app.stats.PlayerStats;

import app.stats.RoundStats;

import loading.LoadingIndicator;

public interface StatisticsView extends BaseView {
    /**
     * Receives successful rounds first, then played rounds.
     */
    void showPlayerRounds(int successfulRounds, int playedRounds);

    void showPartnerRounds(int successfulRounds, int playedRounds);

    /**
     * May return null; the presenter then skips showing any indicator.
     */
    LoadingIndicator getLoadingIndicator();

    void showPlayerTaking(SqlPlayerStatsRepository.TakerStats takerStats);

    void showPartnersStatistics(List<RoundStats> partnersStatistics);

    void showPlayerStatistics(PlayerStats playerStats);
}
