/*
 * Works out which sibling apps to advertise. It reads candidate package names from a string array
 * resource, drops those already installed, maps the rest to AppFlavor entries while skipping
 * unknown names, and keeps only the flavors that support the device language. The result keeps the
 * order of the resource array.
 */
package app.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.packages.PackageChecker;

import kotlin.collections.ArraysKt;

import net.weltanex.belotescore.R;

public final class PromotedApps {
    public static final List<AppFlavor> getPromotedApps(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String deviceLanguage = Locale.getDefault().getLanguage();
        // Any device language other than French counts as English: a German device yields "en", so
        // only flavors listing "en" are kept, while a French device keeps only flavors listing
        // "fr".
        deviceLanguage = Intrinsics.areEqual(deviceLanguage, "fr") ? deviceLanguage : "en";

        String[] array = context.getResources().getStringArray(R.array.score_promote_pages);
        Intrinsics.checkNotNullExpressionValue(array, "context.resources.getStr…rray.score_promote_pages)");

        ArrayList<String> notInstalledFlavors = new ArrayList<>();
        for (String packageName : array) {
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            if (!PackageChecker.isPackageInstalled(packageName, context)) {
                notInstalledFlavors.add(packageName);
            }
        }

        ArrayList<AppFlavor> knownApps = new ArrayList<>();
        for (String it : notInstalledFlavors) {
            AppFlavor app = AppFlavor.companion.find(it);
            if (app != null) {
                knownApps.add(app);
            }
        }

        ArrayList<AppFlavor> result = new ArrayList<>();
        for (AppFlavor app : knownApps) {
            if (ArraysKt.contains(app.getLanguages(), deviceLanguage)) {
                result.add(app);
            }
        }

        return result;
    }

}
