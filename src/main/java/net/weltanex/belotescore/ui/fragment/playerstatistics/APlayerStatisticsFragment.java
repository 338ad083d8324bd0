/*
 * Displays one player's statistics: two pie charts, success and taking percentages, ratios,
 * averages and a per-partner list. onViewCreated styles both charts, puts the player's name from
 * the "player" argument into three labels and attaches the partner adapter. Afterwards the public
 * show methods receive results and write them into the views; showPlayerStatistics goes through
 * updateCharts and setupPieChart. Every view is reached through getBinding with null checks, so a
 * result arriving without a view is dropped rather than failing. getDateRange exposes the host
 * activity's filter range to subclasses.
 */
package net.weltanex.belotescore.ui.fragment.playerstatistics;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PlayerStatsAdapter;

import ui.binding.PlayerStatisticsBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import app.util2.DisplayUtils;

import app.prefs.ViewExtensionsKt;
import extensions.ViewIconHelper;

import com.github.mikephil.charting.components.ComponentBase;


import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import loading.LoadingIndicator;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.base.ABaseFragment;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.ui.activity.AbstractPlayerStatisticsActivity;

import app.stats.SqlPlayerStatsRepository;

import app.statistics.StatisticsView;

import app.stats.PlayerStats;
import app.stats.RoundStats;

public abstract class APlayerStatisticsFragment<V extends StatisticsView> extends ABaseFragment<PlayerStatisticsBinding, V> {

    /**
     * Created once with the fragment and attached to the partner list in onViewCreated;
     * showPartnersStatistics replaces its data.
     */
    private final PlayerStatsAdapter statsAdapter = new PlayerStatsAdapter();
    private LoadingIndicator presenter;

    /**
     * With no games the label shows "-". When getContext() gives no context, only this label is set and the
     * charts are left as they were.
     */
    private void updateCharts(PlayerStats playerStats) {
        Context context = getContext();

        PlayerStatisticsBinding binding = getBinding();
        TextView textView = binding == null ? null : binding.gamesRoundsPieChartLabel;
        // The label depends on the game count alone, so with rounds recorded but no games it still
        // shows "-".
        if (textView != null) {
            textView.setText(playerStats.getGameCount() > 0 ? getResources().getString(R.string.games_rounds_pie_chart_label) : "-");
        }

        if (context == null) {
            return;
        }

        List<Integer> gameColors = new ArrayList<>();
        // Colors for won, tie and lost rounds are kept only when their count is above zero. They
        // therefore follow the same order and the same filter as the zero-value check on entries
        // below, so the ith color matches the ith remaining slice. Example: 5 won, 0 tied and 3
        // lost give the colors won and lost, and slices of 5 and 3.
        List<Integer> gameColorsFiltered = CollectionsKt.filterNotNull(CollectionsKt.listOf(new Integer[]{playerStats.getWonRoundCount() > 0 ? R.color.won_color_stats : null, playerStats.getTieRoundCount() > 0 ? R.color.tie_color_stats : null, playerStats.getLostRoundCount() > 0 ? R.color.lost_color_stats : null}));

        for (int colorResId : gameColorsFiltered) {
            // Turns each color resource id into an ARGB int, the form the data set's color list
            // takes.
            int resolvedColor = ContextCompat.getColor(context, colorResId);
            gameColors.add(resolvedColor);
        }

        // Position in this array must match the switch below: 0 won, 1 the tie label, 2 lost.
        final int[] PIE_CHART_VALUES = new int[]{playerStats.getWonRoundCount(), playerStats.getTieRoundCount(), playerStats.getLostRoundCount()};

        List<PieEntry> gameEntries = new ArrayList<>(PIE_CHART_VALUES.length);
        int labelIndex = 0;
        for (int gameCount : PIE_CHART_VALUES) {
            String label = null;
            switch (labelIndex) {
                case 0:
                    label = getResources().getString(R.string.won);
                    break;

                case 1:
                    label = getResources().getString(R.string.litige);
                    break;

                case 2:
                    label = getResources().getString(R.string.lost);
                    break;
            }

            // The third argument stores the category index as the entry's data, so each kept slice
            // still records its original position after filtering. labelIndex advances only here.
            gameEntries.add(new PieEntry(gameCount, label, labelIndex++));
        }

        // Zero slices are dropped. If all three counts are zero, the chart receives an empty data
        // set.
        List<PieEntry> filteredGameEntries = new ArrayList<>();
        for (PieEntry entry : gameEntries) {
            if (entry.getValue() > 0) {
                filteredGameEntries.add(entry);
            }
        }

        PlayerStatisticsBinding binding2 = getBinding();
        PieChart pieChart = binding2 == null ? null : binding2.playerRoundsPieChart;
        if (pieChart != null) {
            setupPieChart(pieChart, filteredGameEntries, gameColors);
        }

        List<Integer> roundColorIds = new ArrayList<>();
        // Games add an in-progress category in gray, under the same rule that colors and kept
        // entries must match.
        for (Integer resId : CollectionsKt.filterNotNull(CollectionsKt.listOf(new Integer[]{playerStats.getWonGameCount() > 0 ? R.color.won_color_stats : null, playerStats.getTieGameCount() > 0 ? R.color.tie_color_stats : null, playerStats.getLostGameCount() > 0 ? R.color.lost_color_stats : null, playerStats.getInProgressRoundCount() > 0 ? R.color.gray : null}))) {
            int colorId = ContextCompat.getColor(context, resId);
            roundColorIds.add(colorId);
        }

        // The fourth value comes from the in-progress round count, the same getter the gray color
        // test uses, so colors and entries stay aligned. Example: 2 won, 0 tied, 1 lost and 1 in
        // progress give three colors and slices of 2, 1 and 1.
        final int[] ROUND_CHART_VALUES = new int[]{playerStats.getWonGameCount(), playerStats.getTieGameCount(), playerStats.getLostGameCount(), playerStats.getInProgressRoundCount()};
        List<PieEntry> roundEntries = new ArrayList<>(ROUND_CHART_VALUES.length);

        int roundLabelIndex = 0;
        for (int roundCount : ROUND_CHART_VALUES) {
            String label = null;
            switch (roundLabelIndex) {
                case 0:
                    label = getResources().getString(R.string.won);
                    break;

                case 1:
                    label = getResources().getString(R.string.tie);
                    break;

                case 2:
                    label = getResources().getString(R.string.lost);
                    break;

                case 3:
                    label = getResources().getString(R.string.in_progress);
                    break;
            }
            roundEntries.add(new PieEntry(roundCount, label, roundLabelIndex++));
        }

        List<PieEntry> roundFilteredEntries = new ArrayList<>();
        for (PieEntry roundEntry : roundEntries) {
            if (roundEntry.getValue() > 0) {
                roundFilteredEntries.add(roundEntry);
            }
        }

        PlayerStatisticsBinding binding3 = getBinding();
        // Game counts go to playerGamesPieChart, and the round counts above went to
        // playerRoundsPieChart, whatever the local variable names suggest.
        PieChart roundsPieChart = binding3 == null ? null : binding3.playerGamesPieChart;
        if (roundsPieChart != null) {
            setupPieChart(roundsPieChart, roundFilteredEntries, roundColorIds);
        }
    }

    /**
     * Draws already filtered entries with colors in the same order. Without a context the chart is
     * left unchanged.
     */
    private void setupPieChart(PieChart pieChart, List<? extends PieEntry> dataValues, List<Integer> colors) {
        Context context = getContext();

        if (context != null) {
            // The raw List cast lets the wildcard list reach the PieDataSet constructor. The empty
            // label is never visible because legends are disabled in onViewCreated.
            PieDataSet dataSet = new PieDataSet((List) dataValues, "");
            dataSet.setSliceSpace(DisplayUtils.dpToPx(getResources(), 1.0f));
            dataSet.setValueTextSize(14.0f);
            dataSet.setValueTextColor(ContextCompat.getColor(context, android.R.color.white));
            dataSet.setColors(colors);

            dataSet.setValueFormatter(new PieValueFormatter());

            PieData data = new PieData(dataSet);

            pieChart.setData(data);
            // invalidate makes the chart redraw with the new data right away.
            pieChart.invalidate();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        if (context != null) {
            // Both charts get the same styling. Each step tests for null because the binding or a
            // chart may be missing.
            PieChart[] pieCharts = new PieChart[]{getBinding() == null ? null : getBinding().playerGamesPieChart, getBinding() == null ? null : getBinding().playerRoundsPieChart};
            for (PieChart chart : pieCharts) {
                if (chart != null) {
                    chart.setRotationEnabled(false);
                }
                if (chart != null) {
                    // Alpha 0 hides the translucent ring around the hole. Together with a
                    // transparent hole and touch disabled, this leaves each chart a static ring.
                    chart.setTransparentCircleAlpha(0);
                }

                ComponentBase legend = chart == null ? null : chart.getLegend();
                if (legend != null) {
                    legend.setEnabled(false);
                }

                ComponentBase description = chart == null ? null : chart.getDescription();
                if (description != null) {
                    description.setEnabled(false);
                }

                if (chart != null) {
                    // Color 0 is fully transparent ARGB.
                    chart.setHoleColor(0);
                }

                if (chart != null) {
                    chart.setTouchEnabled(false);
                }

                // Paint styling applies only when the renderer is a PieChartRenderer. Otherwise it is
                // skipped.
                com.github.mikephil.charting.renderer.DataRenderer chartRenderer = chart == null ? null : chart.getRenderer();
                com.github.mikephil.charting.renderer.PieChartRenderer pieChartRenderer = chartRenderer instanceof com.github.mikephil.charting.renderer.PieChartRenderer ? (com.github.mikephil.charting.renderer.PieChartRenderer) chartRenderer : null;

                // This runs after setHoleColor, which writes the same hole paint, so
                // white_transparent is the color finally used for the hole.
                Paint paintHole = pieChartRenderer == null ? null : pieChartRenderer.getPaintHole();
                if (paintHole != null) {
                    paintHole.setColor(ContextCompat.getColor(context, R.color.white_transparent));
                }

                com.github.mikephil.charting.renderer.DataRenderer chartRenderer2 = chart == null ? null : chart.getRenderer();
                com.github.mikephil.charting.renderer.PieChartRenderer labelPieChartRenderer = chartRenderer2 instanceof com.github.mikephil.charting.renderer.PieChartRenderer ? (com.github.mikephil.charting.renderer.PieChartRenderer) chartRenderer2 : null;

                Paint valuePaint = labelPieChartRenderer == null ? null : labelPieChartRenderer.getPaintHole();

                if (valuePaint != null) {
                    valuePaint.setTextSize(DisplayUtils.dpToPx(getResources(), 10.0f));
                }
            }

            PlayerStatisticsBinding playerStatBinding = getBinding();
            PieChart roundPieChart = playerStatBinding == null ? null : playerStatBinding.playerGamesPieChart;
            if (roundPieChart != null) {
                // Chart d holds the games data and gets hole radius 72. Chart e holds the rounds
                // data, gets 56, and alone gets the center text color.
                roundPieChart.setHoleRadius(72f);
            }

            playerStatBinding = getBinding();
            PieChart roundPieChart2 = playerStatBinding == null ? null : playerStatBinding.playerRoundsPieChart;
            if (roundPieChart2 != null) {
                roundPieChart2.setHoleRadius(56f);
            }

            playerStatBinding = getBinding();
            PieChart gamePieChart = playerStatBinding == null ? null : playerStatBinding.playerRoundsPieChart;
            if (gamePieChart != null) {
                gamePieChart.setCenterTextColor(ContextCompat.getColor(context, R.color.onSurfaceTextColor));
            }
        }

        Bundle arguments = getArguments();
        // When the argument is missing or is not a Player, playerName is null and is passed to the
        // three formatted strings below as null.
        Object playerObj = arguments == null ? null : arguments.getSerializable("player");
        Player player = playerObj instanceof Player ? (Player) playerObj : null;
        String playerName = player == null ? null : player.getPlayerName(getResources());

        PlayerStatisticsBinding playerBinding = getBinding();
        TextView successWhenPTakerView = playerBinding == null ? null : playerBinding.successWhenPlayerTookLabel;
        if (successWhenPTakerView != null) {
            successWhenPTakerView.setText(getResources().getString(R.string.success_when_the_player_is_the_taker, playerName));
        }

        playerBinding = getBinding();
        TextView successWhenPTeamTakerView = playerBinding == null ? null : playerBinding.successWhenTeamTookLabel;
        if (successWhenPTeamTakerView != null) {
            successWhenPTeamTakerView.setText(getResources().getString(R.string.success_when_the_team_is_the_taker, playerName));
        }

        playerBinding = getBinding();
        TextView playerAverage = playerBinding == null ? null : playerBinding.playerAverageScoreLabel;
        if (playerAverage != null) {
            playerAverage.setText(getResources().getString(R.string.player_average_score, playerName));
        }

        playerBinding = getBinding();
        RecyclerView recyclerViewPartner = playerBinding == null ? null : playerBinding.statisticsByPartner;
        if (recyclerViewPartner != null) {
            // Nested scrolling is off so the partner list does not handle scroll gestures itself
            // and moves with its surrounding layout.
            recyclerViewPartner.setNestedScrollingEnabled(false);
        }

        playerBinding = getBinding();
        RecyclerView recyclerViewPartner2 = playerBinding == null ? null : playerBinding.statisticsByPartner;
        if (recyclerViewPartner2 != null) {
            recyclerViewPartner2.setAdapter(statsAdapter);
        }
    }

    @Override
    public PlayerStatisticsBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        PlayerStatisticsBinding inflate = PlayerStatisticsBinding.inflate(inflater, container, false);
        return inflate;
    }

    /**
     * Replaces the adapter data and redraws the whole list. It then shows the partner card when
     * there are results and sets it to GONE when the list is empty; an empty list still clears the
     * adapter.
     */
    public final void showPartnersStatistics(List<RoundStats> result) {
        statsAdapter.setStats(result);
        statsAdapter.notifyDataSetChanged();

        if (!result.isEmpty()) {
            PlayerStatisticsBinding binding = getBinding();
            CardView view = binding != null ? binding.statisticsByPartnerContainer : null;
            CardView view1 = view != null ? (CardView) ViewExtensionsKt.showView$default(view, 0, 1, null) : null;
        } else {
            PlayerStatisticsBinding binding2 = getBinding();
            FrameLayout frameLayout = binding2 == null ? null : binding2.statisticsByPartnerContainer;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void showPlayerStatistics(PlayerStats playerStatistics) {
        updateCharts(playerStatistics);
    }

    /**
     * Fills the taking ratio and percent from the taking count over all rounds. It then fills two
     * averages from the sums and counts of rounds without and with declarations.
     */
    public final void showPlayerTaking(SqlPlayerStatsRepository.TakerStats stats) {
        PlayerStatisticsBinding binding = getBinding();
        AppCompatTextView ratioView = binding == null ? null : binding.playerTakingRatio;
        if (ratioView != null) {
            ViewIconHelper.setRatioText$default(ratioView, stats.getTakingCount(), stats.getRoundCount(), null, 4, null);
        }

        binding = getBinding();
        AppCompatTextView percentView = binding == null ? null : binding.playerTakingPercent;
        if (percentView != null) {
            ViewIconHelper.setPercentText$default(percentView, stats.getTakingCount(), stats.getRoundCount(), null, 0, 12, null);
        }

        binding = getBinding();
        AppCompatTextView averageView = binding == null ? null : binding.withoutDeclarationsPlayerTotalAverage;
        if (averageView != null) {
            ViewIconHelper.setAverageText$default(averageView, stats.getWithoutDeclarationsSum(), stats.getWithoutDeclarationsCount(), 0, 4, null);
        }

        binding = getBinding();
        AppCompatTextView averageView2 = binding == null ? null : binding.withDeclarationsPlayerTotalAverage;
        if (averageView2 != null) {
            ViewIconHelper.setAverageText$default(averageView2, stats.getWithDeclarationsSum(), stats.getWithDeclarationsCount(), 0, 4, null);
        }
    }

    /**
     * Arguments reach both helpers in the order successful, played.
     */
    public final void showPartnerRounds(int successfulRounds, int playedRounds) {
        PlayerStatisticsBinding binding = getBinding();
        AppCompatTextView percentView = binding == null ? null : binding.successWhenPlayerTeamTookPercent;
        if (percentView != null) {
            ViewIconHelper.setPercentText$default(percentView, successfulRounds, playedRounds, null, 0, 12, null);
        }

        binding = getBinding();
        AppCompatTextView ratioView = binding == null ? null : binding.successWhenPlayerTeamTookRatio;
        if (ratioView != null) {
            ViewIconHelper.setRatioText$default(ratioView, successfulRounds, playedRounds, null, 4, null);
        }
    }

    /**
     * Same pattern as showPartnerRounds, applied to the views for rounds where the player
     * personally took.
     */
    public final void showPlayerRounds(int successfulRounds, int playedRounds) {
        PlayerStatisticsBinding binding = getBinding();
        AppCompatTextView percentView = binding == null ? null : binding.successWhenPlayerTookPercent;
        if (percentView != null) {
            ViewIconHelper.setPercentText$default(percentView, successfulRounds, playedRounds, null, 0, 12, null);
        }

        binding = getBinding();
        AppCompatTextView ratioView = binding == null ? null : binding.successWhenPlayerTookRatio;
        if (ratioView != null) {
            ViewIconHelper.setRatioText$default(ratioView, successfulRounds, playedRounds, null, 4, null);
        }
    }

    /**
     * The range of the host activity's date filter; null (all time) under any other host.
     */
    protected final Pair<Long, Long> getDateRange() {
        // Read from the activity's presenter on every call with nothing cached here, so a changed
        // filter is seen at once.
        return getActivity() instanceof AbstractPlayerStatisticsActivity ? ((AbstractPlayerStatisticsActivity) getActivity()).getPresenter().getDateRange() : null;
    }

    public final LoadingIndicator getLoadingIndicator() {
        return presenter;
    }
}
