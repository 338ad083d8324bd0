/*
 * Exposes the views of the player statistics screen. These are two PieChart views from the
 * MPAndroidChart library, text views for ratios, percentages and averages, and a RecyclerView of
 * per-partner statistics together with a CardView. inflate builds the layout unattached,
 * optionally adds it to parent, and passes its root to bind. bind resolves eighteen IDs in a fixed
 * order, so the first absent one is the one reported; on success it casts the root to ScrollView
 * and builds the holder. Callers fill the charts and labels through the public fields; the binding
 * keeps nothing beyond view references.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.weltanex.belotescore.R;

/**
 * Binding for the player statistics screen. The root must be a ScrollView, and it is what getRoot()
 * returns.
 */
public final class PlayerStatisticsBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so getRoot can hand it out without a cast at call sites.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each text field is cast to AppCompatTextView in bind, so the layout must produce that class
     * or a subclass for its ID, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView gamesRoundsPieChartLabel;

    @NonNull
    public final AppCompatTextView playerAverageScoreLabel;

    /**
     * bind casts the found view straight to this PieChart class, so the layout must declare this
     * charting class or a subclass under player_games_piechart.
     */
    @NonNull
    public final PieChart playerGamesPieChart;

    @NonNull
    public final PieChart playerRoundsPieChart;

    @NonNull
    public final AppCompatTextView playerTakingPercent;

    @NonNull
    public final AppCompatTextView playerTakingRatio;

    @NonNull
    public final RecyclerView statisticsByPartner;

    /**
     * Found by its own ID, independently of statisticsByPartner. bind does not check that one
     * contains the other.
     */
    @NonNull
    public final CardView statisticsByPartnerContainer;

    @NonNull
    public final AppCompatTextView successWhenPlayerTeamTookPercent;

    @NonNull
    public final AppCompatTextView successWhenPlayerTeamTookRatio;

    @NonNull
    public final AppCompatTextView successWhenPlayerTookLabel;

    @NonNull
    public final AppCompatTextView successWhenPlayerTookPercent;

    @NonNull
    public final AppCompatTextView successWhenPlayerTookRatio;

    @NonNull
    public final AppCompatTextView successWhenTeamTookLabel;

    @NonNull
    public final AppCompatTextView withDeclarationsPlayerTotalAverage;

    @NonNull
    public final AppCompatTextView withoutDeclarationsPlayerTotalAverage;

    /**
     * Private, so instances come only from bind, which passes only non-null arguments.
     */
    private PlayerStatisticsBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatTextView gamesRoundsPieChartLabel,
            @NonNull AppCompatTextView playerAverageScoreLabel,
            @NonNull PieChart playerGamesPieChart, @NonNull PieChart playerRoundsPieChart,
            @NonNull AppCompatTextView playerTakingPercent,
            @NonNull AppCompatTextView playerTakingRatio,
            @NonNull ConstraintLayout playersRoundsCharts,
            @NonNull RecyclerView statisticsByPartner,
            @NonNull CardView statisticsByPartnerContainer,
            @NonNull AppCompatTextView statisticsByPartnerLabel,
            @NonNull AppCompatTextView successWhenPlayerTeamTookPercent,
            @NonNull AppCompatTextView successWhenPlayerTeamTookRatio,
            @NonNull AppCompatTextView successWhenPlayerTookLabel,
            @NonNull AppCompatTextView successWhenPlayerTookPercent,
            @NonNull AppCompatTextView successWhenPlayerTookRatio,
            @NonNull AppCompatTextView successWhenTeamTookLabel,
            @NonNull AppCompatTextView withDeclarationsPlayerTotalAverage,
            @NonNull AppCompatTextView withoutDeclarationsPlayerTotalAverage) {
        this.rootView = rootView;
        this.gamesRoundsPieChartLabel = gamesRoundsPieChartLabel;
        this.playerAverageScoreLabel = playerAverageScoreLabel;
        this.playerGamesPieChart = playerGamesPieChart;
        this.playerRoundsPieChart = playerRoundsPieChart;
        this.playerTakingPercent = playerTakingPercent;
        this.playerTakingRatio = playerTakingRatio;
        this.statisticsByPartner = statisticsByPartner;
        this.statisticsByPartnerContainer = statisticsByPartnerContainer;
        this.successWhenPlayerTeamTookPercent = successWhenPlayerTeamTookPercent;
        this.successWhenPlayerTeamTookRatio = successWhenPlayerTeamTookRatio;
        this.successWhenPlayerTookLabel = successWhenPlayerTookLabel;
        this.successWhenPlayerTookPercent = successWhenPlayerTookPercent;
        this.successWhenPlayerTookRatio = successWhenPlayerTookRatio;
        this.successWhenTeamTookLabel = successWhenTeamTookLabel;
        this.withDeclarationsPlayerTotalAverage = withDeclarationsPlayerTotalAverage;
        this.withoutDeclarationsPlayerTotalAverage = withoutDeclarationsPlayerTotalAverage;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the layout params come from parent while the view
        // stays detached. With attachToParent true and a null parent, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_player_jallalor_statistics, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so if bind then throws, the partly bound view stays
            // attached to parent.
            parent.addView(root);
        }
        // bind receives the freshly inflated root, not parent, so only the new layout's
        // descendants are searched.
        return bind(root);
    }

    @NonNull
    public static PlayerStatisticsBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first one missing is reported below.
        int id;
        // missingId is a labeled block: every break jumps straight to the error path after it,
        // skipping the return.
        missingId: {
            id = R.id.games_rounds_pie_chart_label;
            // Each lookup follows the same three steps: set id, find and cast, break on null.
            // Assigning id before the find is what lets the error path report the right name.
            AppCompatTextView gamesRoundsPieChartLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (gamesRoundsPieChartLabel == null) {
                break missingId;
            }

            id = R.id.player_average_score_label;
            AppCompatTextView playerAverageScoreLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (playerAverageScoreLabel == null) {
                break missingId;
            }

            id = R.id.player_games_piechart;
            // A view with this ID that is not a PieChart fails the cast with ClassCastException.
            // That exception is not caught and escapes instead of the missing-view error.
            PieChart playerGamesPieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
            if (playerGamesPieChart == null) {
                break missingId;
            }

            id = R.id.player_rounds_piechart;
            PieChart playerRoundsPieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
            if (playerRoundsPieChart == null) {
                break missingId;
            }

            id = R.id.player_taking_percent;
            AppCompatTextView playerTakingPercent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (playerTakingPercent == null) {
                break missingId;
            }

            id = R.id.player_taking_ratio;
            AppCompatTextView playerTakingRatio = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (playerTakingRatio == null) {
                break missingId;
            }

            id = R.id.players_rounds_charts;
            ConstraintLayout playersRoundsCharts = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (playersRoundsCharts == null) {
                break missingId;
            }

            id = R.id.statistics_by_partner;
            // The RecyclerView is only found here, not configured. Any adapter or layout manager
            // must come from the layout or the caller.
            RecyclerView statisticsByPartner = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (statisticsByPartner == null) {
                break missingId;
            }

            id = R.id.statistics_by_partner_container;
            CardView statisticsByPartnerContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (statisticsByPartnerContainer == null) {
                break missingId;
            }

            id = R.id.statistics_by_partner_label;
            AppCompatTextView statisticsByPartnerLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statisticsByPartnerLabel == null) {
                break missingId;
            }

            id = R.id.success_when_player_team_took_percent;
            AppCompatTextView successWhenPlayerTeamTookPercent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (successWhenPlayerTeamTookPercent == null) {
                break missingId;
            }

            id = R.id.success_when_player_team_took_ratio;
            AppCompatTextView successWhenPlayerTeamTookRatio = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (successWhenPlayerTeamTookRatio == null) {
                break missingId;
            }

            id = R.id.success_when_player_took_label;
            AppCompatTextView successWhenPlayerTookLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (successWhenPlayerTookLabel == null) {
                break missingId;
            }

            id = R.id.success_when_player_took_percent;
            AppCompatTextView successWhenPlayerTookPercent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (successWhenPlayerTookPercent == null) {
                break missingId;
            }

            id = R.id.success_when_player_took_ratio;
            AppCompatTextView successWhenPlayerTookRatio = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (successWhenPlayerTookRatio == null) {
                break missingId;
            }

            id = R.id.success_when_team_took_label;
            AppCompatTextView successWhenTeamTookLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (successWhenTeamTookLabel == null) {
                break missingId;
            }

            id = R.id.with_declarations_player_total_average;
            AppCompatTextView withDeclarationsPlayerTotalAverage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (withDeclarationsPlayerTotalAverage == null) {
                break missingId;
            }

            id = R.id.without_declarations_player_total_average;
            AppCompatTextView withoutDeclarationsPlayerTotalAverage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (withoutDeclarationsPlayerTotalAverage == null) {
                break missingId;
            }

            // The ScrollView cast runs only after every child was found. A layout with all
            // eighteen IDs but another root class fails with ClassCastException rather than the
            // missing-view message.
            return new PlayerStatisticsBinding((ScrollView) rootView, gamesRoundsPieChartLabel,
                    playerAverageScoreLabel, playerGamesPieChart, playerRoundsPieChart,
                    playerTakingPercent, playerTakingRatio, playersRoundsCharts,
                    statisticsByPartner, statisticsByPartnerContainer, statisticsByPartnerLabel,
                    successWhenPlayerTeamTookPercent, successWhenPlayerTeamTookRatio,
                    successWhenPlayerTookLabel, successWhenPlayerTookPercent,
                    successWhenPlayerTookRatio, successWhenTeamTookLabel,
                    withDeclarationsPlayerTotalAverage, withoutDeclarationsPlayerTotalAverage);
        }
        // Worked case: with only success_when_player_took_percent missing, the first thirteen
        // lookups succeed and the fourteenth breaks. getResourceName then gives its
        // package:id/success_when_player_took_percent name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
