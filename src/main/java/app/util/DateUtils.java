package app.util;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {

    /**
     * Midnight at the start of the current day, in the default time zone.
     */
    public static final Calendar getStartOfToday() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
