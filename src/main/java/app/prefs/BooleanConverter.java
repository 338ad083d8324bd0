/*
 * Static string, HTML and boolean helpers, each taking its receiver as the first parameter. Each
 * rejects a null receiver through Intrinsics before doing any work.
 */
package app.prefs;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanConverter {
    /**
     * Returns at most the first i characters, so ("abc", 5) gives "abc" and ("abc", 2) gives "ab".
     * A negative i still reaches substring and throws.
     */
    public static final String substringSafe(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        String substring = str.substring(0, Math.min(i, str.length()));
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * Only the exact string "0" gives false. "00" or " 0" give true.
     */
    public static final boolean isNotZeroString(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return !Intrinsics.areEqual(str, "0");
    }

    public static final Spanned fromHtml(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Spanned fromHtml;
        String str2;
        // From API 24 the two-argument overload with flag 0 is used, and older releases use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            fromHtml = Html.fromHtml(str, 0);
            str2 = "{\n        Html.fromHtml(\u2026M_HTML_MODE_LEGACY)\n    }";
        } else {
            fromHtml = Html.fromHtml(str);
            str2 = "{\n        Html.fromHtml(this)\n    }";
        }
        Intrinsics.checkNotNullExpressionValue(fromHtml, str2);
        return fromHtml;
    }

    /**
     * 1 for true and 0 for false, as SQLite stores booleans.
     */
    public static final int toInt(boolean z) {
        return z ? 1 : 0;
    }
}
