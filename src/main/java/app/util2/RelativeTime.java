/*
 * Formats how long ago a date was, using string and plural resources chosen by the elapsed time in
 * seconds.
 */
package app.util2;

import android.content.res.Resources;

import java.util.Date;

import net.weltanex.belotescore.R;

import kotlin.jvm.internal.Intrinsics;

public final class RelativeTime {
    public static final String formatTimeAgo(Date date, Resources resources) {
        String string;
        String str;
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        // Truncates to whole seconds, so 9.9 seconds counts as 9.
        int time = (int) ((new Date().getTime() - date.getTime()) / 1000);
        if (time < 0) {
            // Dates in the future give the empty-string resource.
            string = resources.getString(R.string.empty);
            str = "resources.getString(R.string.empty)";
        } else {
            if (time < 10) {
                string = resources.getString(R.string.a_moment_ago);
                str = "resources.getString(R.string.a_moment_ago)";
            } else {
                if (time < 60) {
                    string = resources.getQuantityString(R.plurals.seconds_ago, time, Integer.valueOf(time));
                    str = "resources.getQuantityStr…ds_ago, seconds, seconds)";
                } else {
                    if (time < 3600) {
                        // Integer division rounds down, so 90 seconds gives 1 minute and 3599
                        // seconds gives 59 minutes.
                        int i = time / 60;
                        String quantityString = resources.getQuantityString(R.plurals.minutes_ago, i, Integer.valueOf(i));
                        Intrinsics.checkNotNullExpressionValue(quantityString, "{\n            val minute…nutes, minutes)\n        }");
                        return quantityString;
                    }
                    if (time < 86400) {
                        // Example: 7200 seconds gives 2 hours, and 86399 seconds gives 23 hours.
                        int i2 = time / 3600;
                        String quantityString2 = resources.getQuantityString(R.plurals.hours_ago, i2, Integer.valueOf(i2));
                        Intrinsics.checkNotNullExpressionValue(quantityString2, "{\n            val hours …, hours, hours)\n        }");
                        return quantityString2;
                    }
                    // Anything from 86400 seconds upward is shown in whole days; 172800 seconds
                    // gives 2 days.
                    int i3 = time / 86400;
                    String quantityString3 = resources.getQuantityString(R.plurals.days_ago, i3, Integer.valueOf(i3));
                    Intrinsics.checkNotNullExpressionValue(quantityString3, "{\n            val days =…go, days, days)\n        }");
                    return quantityString3;
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(string, str);
        return string;
    }
}
