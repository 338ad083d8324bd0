package app.score;

import java.text.NumberFormat;

public final class ScoreFormatter {
    private static final int DEFAULT_FRACTION_DIGITS = 1;

    private ScoreFormatter() {
    }

    /**
     * Bit 1 of the mask means no fraction digit count was passed; the default shows the half
     * point, so 80.5 gives "80.5" and 80.0 gives "80".
     */
    public static /* synthetic */ String format(double value, int maxFractionDigits, int mask, Object obj) {
        if ((mask & 1) != 0) {
            maxFractionDigits = DEFAULT_FRACTION_DIGITS;
        }
        return format(value, maxFractionDigits);
    }

    /**
     * At most maxFractionDigits digits after the separator, trailing zeros dropped, no grouping.
     */
    public static final String format(double value, int maxFractionDigits) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(maxFractionDigits);
        String format = numberFormat.format(value);
        return format;
    }
}
