/*
 * Builds the billing and ads objects from the application: provideBillingClient reads a public key
 * from a string resource, provideOpenAdsManager reads an on/off flag and an ad unit id from
 * resources, and providePurchaseStatusManager wraps preferences with a fixed two-string set and an
 * always-true predicate. Every call constructs a new object, and the stored ScoreApp is the only
 * state the module holds.
 */
package app.di2;

import android.content.SharedPreferences;
import android.content.res.Resources;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.business.manager.OpenAdsManagerImpl;
import net.weltanex.monetization.business.AdUnitIds;
import net.weltanex.monetization.business.BillingClientLifecycle;
import net.weltanex.monetization.business.ConfigStore;
import net.weltanex.monetization.business.PurchaseStatusManager;
import net.weltanex.monetization.business.PurchaseStatusManagerImpl;
import net.weltanex.monetization.business.manager.BillingClientLifecycleImpl;

public class PurchaseModule {
  private final ScoreApp scoreApp;

  public PurchaseModule(ScoreApp scoreApp) {
    Intrinsics.checkNotNullParameter(scoreApp, "scoreApp");
    this.scoreApp = scoreApp;
  }

  public final BillingClientLifecycle provideBillingClient() {
    ScoreApp app = scoreApp;
    // The key is read from resources each time this method runs, so the module keeps no copy of
    // it.
    String publicKey = app.getString(R.string.store_base_64_encoded_public_key);
    Intrinsics.checkNotNullExpressionValue(publicKey, "scoreApp.getString(R.str…se_64_encoded_public_key)");
    return new BillingClientLifecycleImpl(app, publicKey);
  }

  public final ConfigStore provideOpenAdsManager(SharedPreferences sharedPreferences,
      PurchaseStatusManager purchaseStatusManager) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    Intrinsics.checkNotNullParameter(purchaseStatusManager, "purchaseStatusManager");
    ScoreApp app = scoreApp;
    Resources resources = app.getResources();
    boolean openAdsEnabled = resources.getBoolean(R.bool.open_ads_enable);
    String adUnitId = scoreApp.getResources().getString(R.string.splashscreen_ad_unit_id);
    Intrinsics.checkNotNullExpressionValue(adUnitId, "scoreApp.resources.getSt….splashscreen_ad_unit_id)");
    // The resource value goes through AdUnitIds.getAdUnitId with false as its first argument, and
    // that result, not the raw resource string, is what the manager receives.
    String debugAdUnitId = AdUnitIds.getAdUnitId(false, adUnitId);
    return new OpenAdsManagerImpl(app, sharedPreferences, purchaseStatusManager, openAdsEnabled, debugAdUnitId);
  }

  public final PurchaseStatusManager providePurchaseStatusManager(
      SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    // The set holds exactly two strings, and PredicateAlwaysTrue answers true for any non-null
    // PurchaseItem it is given.
    return new PurchaseStatusManagerImpl(this.scoreApp, sharedPreferences, SetsKt.setOf(new String[] { "no_ads_1", "noads1" }), PredicateAlwaysTrue.INSTANCE);
  }
}
