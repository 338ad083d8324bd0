package extensions;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

/**
 * Statistic texts (ratio, percentage, average) and the won / tie / lost marks of score cells.
 * The TextView is the receiver, so it has no bit in the masks of the $default forms.
 */
public final class ViewIconHelper {
    private ViewIconHelper() {
    }

    /**
     * Bit 4 of the mask defaults the separator.
     */
    public static /* synthetic */ void setRatioText$default(TextView textView, int count, int total, String separator, int mask, Object obj) {
        if ((mask & 4) != 0) {
            separator = null;
        }
        setRatioText(textView, count, total, separator);
    }

    /**
     * Shows "count/total"; a null separator is "/".
     */
    public static final void setRatioText(TextView textView, int count, int total, String separator) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setText(count + (separator == null ? "/" : separator) + total);
    }

    /**
     * Bits 4 and 8 of the mask default the locale (the device's) and the fraction digit count (0).
     */
    public static /* synthetic */ void setPercentText$default(TextView textView, int count, int total, Locale locale, int maxFractionDigits, int mask, Object obj) {
        if ((mask & 4) != 0) {
            locale = null;
        }
        if ((mask & 8) != 0) {
            maxFractionDigits = 0;
        }
        setPercentText(textView, count, total, locale, maxFractionDigits);
    }

    /**
     * Shows count out of total as a percentage; a total of 0 or less shows 0 %.
     */
    public static final void setPercentText(TextView textView, int count, int total, Locale locale, int maxFractionDigits) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        NumberFormat percentFormat = locale == null ? NumberFormat.getPercentInstance() : NumberFormat.getPercentInstance(locale);
        percentFormat.setMaximumFractionDigits(maxFractionDigits);
        textView.setText(percentFormat.format(total <= 0 ? 0.0d : ((double) count) / total));
    }

    /**
     * Bit 4 of the mask defaults the fraction digit count (1).
     */
    public static /* synthetic */ void setAverageText$default(TextView textView, int sum, int count, int maxFractionDigits, int mask, Object obj) {
        if ((mask & 4) != 0) {
            maxFractionDigits = 1;
        }
        setAverageText(textView, sum, count, maxFractionDigits);
    }

    /**
     * Shows sum / count; a count of 0 or less shows 0.
     */
    public static final void setAverageText(TextView textView, int sum, int count, int maxFractionDigits) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(maxFractionDigits);
        textView.setText(numberFormat.format(count <= 0 ? 0.0d : ((double) sum) / count));
    }

    public static final void showWonIcon(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        showIcon(textView, R.color.won_color);
    }

    public static final void showTieIcon(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        showIcon(textView, R.color.tie_color);
    }

    public static final void showLostIcon(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        showIcon(textView, R.color.lost_color);
    }

    /**
     * A dot of the given colour, half the text size, before the text.
     */
    private static void showIcon(TextView textView, int colorRes) {
        int size = (int) (textView.getTextSize() / 2);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(ContextCompat.getColor(textView.getContext(), colorRes));
        dot.setSize(size, size);
        textView.setCompoundDrawablePadding(size / 2);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(dot, null, null, null);
    }
}
