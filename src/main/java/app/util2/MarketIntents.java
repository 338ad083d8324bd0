package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class MarketIntents {
    public static final MarketIntents INSTANCE = new MarketIntents();

    private MarketIntents() {
    }

    public final boolean isMarketAppAvailable(Context context, String appName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", appName)));
        // Flags 0 means no extra match filtering; true when at least one activity resolves the
        // intent.
        return context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }

    public final void openMarketPage(Context context, String applicationId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", applicationId)));
        // When nothing handles the URI, the method does nothing and gives no signal to the caller.
        if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            context.startActivity(intent);
        }
    }
}
