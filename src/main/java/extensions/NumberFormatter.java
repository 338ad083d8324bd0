package extensions;

import java.text.NumberFormat;
import java.util.Locale;

public final class NumberFormatter {
    private NumberFormatter() {
    }

    /**
     * Bits 1 and 2 of the mask default the fraction digit count (0) and the locale (the device's);
     * the value is the receiver and has no bit.
     */
    public static /* synthetic */ String format$default(float value, int maxFractionDigits, Locale locale, int mask, Object obj) {
        if ((mask & 1) != 0) {
            maxFractionDigits = 0;
        }
        if ((mask & 2) != 0) {
            locale = null;
        }
        return format(value, maxFractionDigits, locale);
    }

    /**
     * At most maxFractionDigits digits after the separator, trailing zeros dropped. A null locale
     * is the device's.
     */
    public static final String format(float value, int maxFractionDigits, Locale locale) {
        NumberFormat numberFormat = locale == null ? NumberFormat.getInstance() : NumberFormat.getInstance(locale);
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(maxFractionDigits);
        String format = numberFormat.format(value);
        return format;
    }
}
