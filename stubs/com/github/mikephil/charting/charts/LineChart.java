// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, not served here): draws each
// LineDataSet as a line over the range of the data, with the enabled axes' grid lines and
// labels (left and right: values on round steps; bottom: x values).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private static final int STEPS = 5;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    /**
     * Unlike MPAndroidChart, this stub never draws the legend, the description or any highlight.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart draws its no-data text.
        if (mData == null) {
            return;
        }
        List<LineDataSet> sets = new ArrayList<>();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            // Sets that are not LineDataSet instances are skipped here, although MPAndroidChart
            // draws any ILineDataSet.
            if (set instanceof LineDataSet) {
                sets.add((LineDataSet) set);
                for (Entry e : ((LineDataSet) set).getEntries()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin > xMax) {
            return;
        }
        if (xMin == xMax) {
            xMin -= 1f;
            xMax += 1f;
        }
        if (yMin == yMax) {
            yMin -= 1f;
            yMax += 1f;
        }
        // The y range is widened to whole multiples of the step here, where MPAndroidChart by
        // default adds ten percent of the range above and below the data.
        float yStep = niceStep(yMax - yMin);
        float yLow = (float) Math.floor(yMin / yStep) * yStep;
        float yHigh = (float) Math.ceil(yMax / yStep) * yStep;
        float xStep = Math.max(1f, niceStep(xMax - xMin));

        float gap = dpToPx(6f);
        float left = axisLabelWidth(mAxisLeft, yLow, yHigh, yStep) + gap;
        float right = getWidth() - axisLabelWidth(mAxisRight, yLow, yHigh, yStep) - gap;
        float top = gap;
        float bottom = getHeight() - gap;
        if (mXAxis.isEnabled()) {
            setTextStyle(mXAxis.getTextColor(), mXAxis.getTextSize());
            bottom -= mTextPaint.getFontSpacing();
        }
        if (right <= left || bottom <= top) {
            return;
        }

        // Grid lines and labels of the y axes.
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            setTextStyle(axis.getTextColor(), axis.getTextSize());
            boolean onLeft = axis == mAxisLeft;
            mTextPaint.setTextAlign(onLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v = yLow; v <= yHigh + yStep / 2f; v += yStep) {
                float y = mapY(v, yLow, yHigh, top, bottom);
                if (axis.isDrawGridLinesEnabled()) {
                    setLineStyle(axis.getGridColor(), axis.getGridLineWidth());
                    canvas.drawLine(left, y, right, y, mPaint);
                }
                canvas.drawText(label(v), onLeft ? left - gap / 2f : right + gap / 2f, y + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
        // Grid lines and labels of the x axis.
        if (mXAxis.isEnabled()) {
            setTextStyle(mXAxis.getTextColor(), mXAxis.getTextSize());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (float v = (float) Math.ceil(xMin / xStep) * xStep; v <= xMax; v += xStep) {
                float x = mapX(v, xMin, xMax, left, right);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    setLineStyle(mXAxis.getGridColor(), mXAxis.getGridLineWidth());
                    canvas.drawLine(x, top, x, bottom, mPaint);
                }
                canvas.drawText(label(v), x, bottom + mTextPaint.getFontSpacing(), mTextPaint);
            }
        }
        // The series.
        for (LineDataSet set : sets) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = mapX(entries.get(i).getX(), xMin, xMax, left, right);
                float y = mapY(entries.get(i).getY(), yLow, yHigh, top, bottom);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            setLineStyle(set.getColor(0), set.getLineWidth());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            setTextStyle(set.getValueTextColor(), set.getValueTextSize());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < entries.size(); i++) {
                float x = mapX(entries.get(i).getX(), xMin, xMax, left, right);
                float y = mapY(entries.get(i).getY(), yLow, yHigh, top, bottom);
                if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0f) {
                    // Circles take the dataset's line colour here, whereas MPAndroidChart paints
                    // them in the set's own circle colours.
                    mPaint.setColor(set.getColor(i));
                    canvas.drawCircle(x, y, dpToPx(set.getCircleRadius()), mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(set.getValueFormatter().getFormattedValue(entries.get(i).getY()), x, y - gap, mTextPaint);
                }
            }
        }
    }

    private float axisLabelWidth(YAxis axis, float low, float high, float step) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        setTextStyle(axis.getTextColor(), axis.getTextSize());
        return Math.max(mTextPaint.measureText(label(low)), mTextPaint.measureText(label(high)));
    }

    private void setTextStyle(int color, float sizeDp) {
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(dpToPx(sizeDp));
    }

    private void setLineStyle(int color, float widthDp) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dpToPx(widthDp));
    }

    /** 1, 2 or 5 times a power of ten, about a fifth of range. */
    private static float niceStep(float range) {
        double rough = range / STEPS;
        double magnitude = Math.pow(10, Math.floor(Math.log10(rough)));
        double normal = rough / magnitude;
        double nice = normal <= 1 ? 1 : normal <= 2 ? 2 : normal <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private static String label(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static float mapX(float x, float min, float max, float left, float right) {
        return left + (x - min) / (max - min) * (right - left);
    }

    private static float mapY(float y, float min, float max, float top, float bottom) {
        return bottom - (y - min) / (max - min) * (bottom - top);
    }
}
