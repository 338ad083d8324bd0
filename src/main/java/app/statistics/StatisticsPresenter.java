/*
 * An abstract presenter that loads a player's statistics through five use cases and passes each
 * result to the attached StatisticsView. Every load builds a parameter object from the given id,
 * the subclass's getCurrentPlayer and the current dateRange, then runs one use case with a
 * callback. Results reach the view only if one is still attached when they arrive; otherwise they
 * are dropped. The partner and player-statistics loads first show the view's loading indicator and
 * give it to an ErrorHandlingObserver together with a fixed error message. The taking-stats and
 * round loads show no indicator.
 */
package app.statistics;

import android.content.res.Resources;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.game.Variant;

import kotlin.Unit;

import app.scoring.JallalorParams;

import app.scoring.JallalorScoreUseCase;

import app.scoring.JallalorTypeData;

import app.scoring.ErrorHandlingObserver;

import app.scoring.GamePlayersUseCase;

import app.scoring.PlayerStatsUseCase;

import app.scoring.RoundParams;

import app.scoring.RoundTeamUseCase;

import app.scoring.TakerParams;

import app.stats.SqlPlayerStatsRepository;

import mvp.BasePresenter;

import net.weltanex.belotescore.R;

import callbacks.ItemCallback;

import app.stats.PlayerStats;

import app.stats.RoundStats;

import app.repository.RoundTeamStats;

import loading.LoadingIndicator;

public abstract class StatisticsPresenter<View extends StatisticsView> extends BasePresenter<View> {
    /**
     * Used only to read the error message handed to the two ErrorHandlingObservers.
     */
    private final Resources resources;
    private final RoundTeamUseCase playerRoundsUseCase;
    private final PlayerStatsUseCase playerTakingStatsUseCase;
    private final JallalorScoreUseCase playerStatisticsUseCase;
    private final GamePlayersUseCase partnersStatisticsUseCase;
    /**
     * The date filter's range (creation dates, epoch ms) every load passes on; null for all time.
     */
    public Pair<Long, Long> dateRange;

    public StatisticsPresenter(
            final Resources resources,
            final RoundTeamUseCase getSuccessfulRoundsWhenPlayerTookUseCase,
            final PlayerStatsUseCase getPlayerTakingStatsUseCase,
            final JallalorScoreUseCase getPlayerStatisticsUseCase,
            final GamePlayersUseCase getPlayerPartnersStatisticsUseCase) {
        this.resources = resources;
        this.playerRoundsUseCase = getSuccessfulRoundsWhenPlayerTookUseCase;
        this.playerTakingStatsUseCase = getPlayerTakingStatsUseCase;
        this.playerStatisticsUseCase = getPlayerStatisticsUseCase;
        this.partnersStatisticsUseCase = getPlayerPartnersStatisticsUseCase;
    }

    /**
     * Read anew on every load, so a change of player applies to the next load and not to one
     * already running.
     */
    public abstract Variant getCurrentPlayer();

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
     * Successful rounds of the player's own takes, shown as the player's rounds.
     */
    public final void loadRounds(int playerId) {
        loadSuccessfulRounds(playerId, false);
    }

    /**
     * Successful rounds of the team's takes (the player's or the partner's), shown through
     * showPartnerRounds.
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

    /**
     * isPartner goes both into RoundParams and into the observer. The observer uses it to choose
     * whether the counts go to showPartnerRounds or showPlayerRounds.
     */
    protected final void loadSuccessfulRounds(final int metaId, final boolean isPartner) {
        final RoundParams params = new RoundParams(metaId, isPartner, getCurrentPlayer(), dateRange);
        final RoundStatsObserver observer = new RoundStatsObserver(isPartner);
        playerRoundsUseCase.run(params, observer);

    }

    public final void loadPartnersStatistics(final int metaId) {
        StatisticsView view = getView();
        // With no view attached, or a view without an indicator, the load still runs; only the
        // indicator is skipped.
        if (view != null) {
            LoadingIndicator loadingIndicator = view.getLoadingIndicator();
            if (loadingIndicator != null) {
                // mask 1: the first argument keeps its default
                LoadingIndicator.LoadingIndicatorCompanion.show(loadingIndicator, null, 1, null);
            }
        }

        // getView is called again here, so the observer gets a null indicator if the view has gone
        // since the check above.
        partnersStatisticsUseCase.run(new JallalorTypeData(metaId, getCurrentPlayer(), dateRange),
                new PartnersStatisticsObserver(this, getView() == null ? null : getView().getLoadingIndicator(), resources.getString(R.string.player_statistics_cannot_be_loaded)));
    }

    public final void loadPlayerStatistics(final int metaId) {
        StatisticsView view = getView();
        if (view != null) {
            LoadingIndicator loadingIndicator = view.getLoadingIndicator();
            if (loadingIndicator != null) {
                // mask 1: the first argument keeps its default
                LoadingIndicator.LoadingIndicatorCompanion.show(loadingIndicator, null, 1, null);
            }
        }

        playerStatisticsUseCase.run(new TakerParams(metaId, getCurrentPlayer(), dateRange),
                new PlayerStatisticsObserver(this, getView() == null ? null : getView().getLoadingIndicator(), resources.getString(R.string.player_statistics_cannot_be_loaded)));
    }

    public final void loadPlayerTakingStats(final int metaId) {
        // Success is the only case handled here; no indicator is shown and no error message is
        // supplied.
        playerTakingStatsUseCase.run(new JallalorParams(metaId, getCurrentPlayer(), dateRange), new ItemCallback<SqlPlayerStatsRepository.TakerStats>() {
            @Override
            public void onSuccess(SqlPlayerStatsRepository.TakerStats takerStats) {
                // A null result throws before the view is touched.
                Intrinsics.checkNotNullParameter(takerStats, "t");
                StatisticsView view = StatisticsPresenter.this.getView();
                // A view detached before the result arrives simply misses it.
                if (view != null) {
                    view.showPlayerTaking(takerStats);
                }
            }
        });
    }

    /**
     * Receives the per-partner result list. The presenter is passed in explicitly and not taken
     * from the enclosing instance, although the class is inner.
     */
    public final class PartnersStatisticsObserver extends ErrorHandlingObserver<List<? extends RoundStats>> {
        final StatisticsPresenter presenter;

        PartnersStatisticsObserver(final StatisticsPresenter presenter, final LoadingIndicator loadingIndicator, final String string) {
            // mask 28: the last three arguments keep their defaults
            super(loadingIndicator, string, null, false, false, 28, null);
            this.presenter = presenter;
            // Runs after super has already received the string, so a null message is caught only
            // here.
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.playe\u2026tistics_cannot_be_loaded)");
        }


        @Override
        public Unit handleResult(List<? extends RoundStats> list) {
            Intrinsics.checkNotNullParameter(list, "t");
            StatisticsView view = (StatisticsView) presenter.getView();
            if (view != null) {
                // The cast only changes the static element type; the same list object reaches the
                // view.
                view.showPartnersStatistics((List<RoundStats>) list);
                return Unit.INSTANCE;
            }

            return null;
        }

        @Override
        public void handleError(final Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");
        }
    }

    public final class PlayerStatisticsObserver extends ErrorHandlingObserver<PlayerStats> {
        final StatisticsPresenter presenter;

        PlayerStatisticsObserver(final StatisticsPresenter presenter, final LoadingIndicator loadingIndicator, final String string) {
            // mask 28: the last three arguments keep their defaults
            super(loadingIndicator, string, null, false, false, 28, null);
            this.presenter = presenter;
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.playe\u2026tistics_cannot_be_loaded)");
        }


        @Override
        public Unit handleResult(PlayerStats playerStats) {
            Intrinsics.checkNotNullParameter(playerStats, "t");
            StatisticsView view = (StatisticsView) presenter.getView();
            if (view != null) {
                view.showPlayerStatistics(playerStats);
                return Unit.INSTANCE;
            }

            return null;
        }

        @Override
        public void handleError(final Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");

        }
    }

    /**
     * Unlike the two observers above, it takes its presenter from the enclosing instance and has
     * no indicator or error message.
     */
    public final class RoundStatsObserver extends ItemCallback<RoundTeamStats> {
        final StatisticsPresenter presenter;
        final boolean isPartner;

        RoundStatsObserver(final boolean isPartner) {
            this.presenter = StatisticsPresenter.this;
            this.isPartner = isPartner;
        }

        @Override
        public void onSuccess(RoundTeamStats statisticsCounts) {
            Intrinsics.checkNotNullParameter(statisticsCounts, "t");
            // Both branches pass the counts in the same order. For example, 12 successful out of
            // 20 played arrives as (12, 20) at showPartnerRounds when isPartner is true, and at
            // showPlayerRounds otherwise.
            if (isPartner) {
                StatisticsView v = (StatisticsView) presenter.getView();
                if (v != null) {
                    v.showPartnerRounds(statisticsCounts.getSuccessfulRounds(), statisticsCounts.getPlayedRounds());
                }
            } else {
                StatisticsView v = (StatisticsView) presenter.getView();
                if (v != null) {
                    v.showPlayerRounds(statisticsCounts.getSuccessfulRounds(), statisticsCounts.getPlayedRounds());
                }
            }

        }
    }
}
