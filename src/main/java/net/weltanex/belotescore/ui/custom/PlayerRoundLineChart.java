/*
 * Line chart that plots each team's running total across the rounds played, one line per team in
 * that team's colour. The constructor reduces the chart to a left value axis with thin grid lines,
 * removing the X axis, the right axis, the description and the legend. setRoundScores rebuilds all
 * data on each call and redraws; with no rounds it returns early and leaves the previous data in
 * place.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import net.weltanex.belotescore.R;

import app.scoring2.RoundEntry;
import app.scoring2.ScoreBoard2;

public final class PlayerRoundLineChart extends LineChart {
    public PlayerRoundLineChart(Context context) {
        this(context, null, 0, 6, null);
    }

    public PlayerRoundLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public PlayerRoundLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        AxisBase xAxis = getXAxis();
        // Each component lookup is null-checked before configuring it.
        if (xAxis != null) {
            xAxis.setDrawGridLines(false);
        }
        ComponentBase xAxis2 = getXAxis();
        if (xAxis2 != null) {
            xAxis2.setEnabled(false);
        }
        ComponentBase rightAxis = getAxis(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        if (rightAxis != null) {
            rightAxis.setEnabled(false);
        }
        com.github.mikephil.charting.components.YAxis.AxisDependency leftAxis = com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT;
        // The left axis grid is drawn 0.5 wide in the dark surface colour; its labels get size 12
        // and a light text colour below.
        getAxis(leftAxis).setGridColor(ContextCompat.getColor(context, R.color.surfaceColorDark));
        getAxis(leftAxis).setGridLineWidth(0.5f);
        ComponentBase leftAxis2 = getAxis(leftAxis);
        if (leftAxis2 != null) {
            leftAxis2.setTextSize(12.0f);
        }
        ComponentBase leftAxis3 = getAxis(leftAxis);
        if (leftAxis3 != null) {
            leftAxis3.setTextColor(ContextCompat.getColor(context, R.color.onSurfaceTextColorVeryVeryLight));
        }
        ComponentBase description = getDescription();
        if (description != null) {
            description.setEnabled(false);
        }
        ComponentBase legend = getLegend();
        if (legend != null) {
            legend.setEnabled(false);
        }
    }

    public PlayerRoundLineChart(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setRoundScores(ScoreBoard2 scoreDetails) {
        Intrinsics.checkNotNullParameter(scoreDetails, "scoreDetails");
        // An empty round list returns without clearing or redrawing the current data.
        if (!scoreDetails.getRounds().isEmpty()) {
            ArrayList<Entry>[] values = new ArrayList[2];
            for (int i = 0; i < 2; i++) {
                values[i] = new ArrayList();
            }
            for (ArrayList<Entry> list2 : values) {
                // Both lines start at the origin (0, 0), so the first round is drawn as a segment
                // rising from zero.
                list2.add(new Entry(0.0f, 0.0f));
            }
            double[] previousScores = new double[2];
            for (int i = 0; i < 2; i++) {
                previousScores[i] = 0.0d;
            }
            // Only the first getRoundsPlayed entries are plotted, so later round slots in the list
            // are ignored; take also accepts a count larger than the list.
            Iterator<RoundEntry> it = CollectionsKt.take(scoreDetails.getRounds(), scoreDetails.getRoundsPlayed()).iterator();
            int x_val = 0;
            while (it.hasNext()) {
                RoundEntry entry = it.next();
                // x_val turns negative only after int overflow, which throws instead of plotting
                // wrapped indices.
                if (x_val < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Scores accumulate per team: team one scoring 80 then 82 gives points (0, 0), (1,
                // 80), (2, 162).
                double dScore = entry.getTeamOneScore();
                previousScores[0] = previousScores[0] + dScore;
                values[0].add(new Entry(x_val + 1.0f, (float) previousScores[0]));
                dScore = entry.getTeamTwoScore();
                previousScores[1] = previousScores[1] + dScore;
                values[1].add(new Entry(x_val + 1.0f, (float) previousScores[1]));
                x_val++;
            }
            ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>(2);
            int both_teams = 0;
            for (ArrayList<Entry> list3 : values) {
                int j = both_teams + 1;
                // Labels are null; the legend that would show them is disabled in the constructor.
                com.github.mikephil.charting.data.LineDataSet lineDataSet = new com.github.mikephil.charting.data.LineDataSet(list3, null);
                // The first list is team one and gets team_1_color; the second gets team_2_color.
                lineDataSet.setColor(ContextCompat.getColor(getContext(), both_teams == 0 ? R.color.team_1_color : R.color.team_2_color));
                // Lines are drawn without point markers or value labels; only highlights use the
                // primary colour.
                lineDataSet.setCircleRadius(0);
                lineDataSet.setDrawCircles(false);
                lineDataSet.setDrawValues(false);
                lineDataSet.setLineWidth(1.5f);
                lineDataSet.setHighLightColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                iLineDataSets.add(lineDataSet);
                both_teams = j;
            }
            // Replaces the chart data entirely; invalidate then schedules the redraw.
            setData(new com.github.mikephil.charting.data.LineData(iLineDataSets));
            ((com.github.mikephil.charting.data.LineData) getData()).setDrawValues(false);
            invalidate();
        }
    }
}
