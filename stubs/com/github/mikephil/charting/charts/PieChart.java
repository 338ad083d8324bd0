// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart, not served here): draws the slices of
// its PieDataSet as a ring from the top, clockwise, in the set's colours, with the hole (in the
// renderer's hole paint) and each slice's value and label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.PieChartRenderer;

import java.util.List;

/**
 * Draws the slices as a ring from the top, clockwise, each slice taking a share of 360 degrees
 * equal to its absolute value over the sum of all absolute values. It then draws the translucent
 * ring and the hole in the renderer's hole paint. Last, it draws each value, with its label below
 * when there is one, at the middle angle of its slice.
 */
public class PieChart extends Chart<PieData> {
    private final PieChartRenderer mRenderer = new PieChartRenderer();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Radii in percent of the pie's radius. */
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleAlpha = 100;
    private int mCenterTextColor;
    private boolean mRotationEnabled = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    /** Kept only: this stand-in reacts to no gesture. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** The alpha (0-255) of the ring drawn around the hole; 0 draws none. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleColor(int color) {
        mRenderer.getPaintHole().setColor(color);
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Kept only: this stand-in draws no centre text. */
    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSet() == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.abs(entry.getValue());
        }
        if (total <= 0f) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f - dpToPx(2f);
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float holeRadius = radius * mHoleRadiusPercent / 100f;
        RectF outer = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF inner = new RectF(cx - holeRadius, cy - holeRadius, cx + holeRadius, cy + holeRadius);
        float spaceAngle = entries.size() > 1 ? (float) Math.toDegrees(dpToPx(set.getSliceSpace()) / radius) : 0f;

        mSlicePaint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * Math.abs(entries.get(i).getValue()) / total;
            float drawn = Math.min(sweep - spaceAngle, 359.99f);
            if (drawn > 0f) {
                Path slice = new Path();
                slice.arcTo(outer, angle + spaceAngle / 2f, drawn);
                if (holeRadius > 0f) {
                    slice.arcTo(inner, angle + spaceAngle / 2f + drawn, -drawn);
                } else {
                    slice.lineTo(cx, cy);
                }
                slice.close();
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawPath(slice, mSlicePaint);
            }
            angle += sweep;
        }

        if (holeRadius > 0f) {
            Paint hole = mRenderer.getPaintHole();
            float ringRadius = radius * mTransparentCircleRadiusPercent / 100f;
            if (mTransparentCircleAlpha > 0 && ringRadius > holeRadius) {
                mSlicePaint.setColor(hole.getColor());
                mSlicePaint.setAlpha(mTransparentCircleAlpha);
                Path ring = new Path();
                ring.setFillType(Path.FillType.EVEN_ODD);
                ring.addCircle(cx, cy, ringRadius, Path.Direction.CW);
                ring.addCircle(cx, cy, holeRadius, Path.Direction.CW);
                canvas.drawPath(ring, mSlicePaint);
            }
            canvas.drawCircle(cx, cy, holeRadius, hole);
        }

        if (!set.isDrawValuesEnabled()) {
            return;
        }
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextSize(dpToPx(set.getValueTextSize()));
        float textRadius = holeRadius > 0f ? (radius + holeRadius) / 2f : radius * 0.65f;
        angle = 270f;
        for (PieEntry entry : entries) {
            float sweep = 360f * Math.abs(entry.getValue()) / total;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(middle));
            float y = cy + (float) (textRadius * Math.sin(middle));
            String value = set.getValueFormatter().getPieLabel(entry.getValue(), entry);
            if (entry.getLabel() == null) {
                canvas.drawText(value, x, y + mTextPaint.getTextSize() / 3f, mTextPaint);
            } else {
                canvas.drawText(value, x, y, mTextPaint);
                // Labels are drawn here with the value paint, in the value colour and size.
                // MPAndroidChart draws entry labels with a separate entry-label paint, white by
                // default.
                canvas.drawText(entry.getLabel(), x, y + mTextPaint.getFontSpacing(), mTextPaint);
            }
            angle += sweep;
        }
    }
}
