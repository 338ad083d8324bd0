/*
 * Reports whether the package manager knows a package of the given name. Either argument being
 * null throws before any lookup.
 */
package app.packages;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

import app.logging.AppLogger;

public final class PackageChecker {

    public static final boolean isPackageInstalled(final String packageName, final Context context) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(context, "context");
        boolean exists = false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 1);
            // Reached only if getPackageInfo returned without throwing.
            exists =  true;
        } catch (PackageManager.NameNotFoundException e) {
            // Package not found
        } catch (Exception e) {
            // Any other failure is logged and the method still answers false.
            AppLogger.INSTANCE.error(e);
        }

        return exists;
    }

}
