/*
 * Decides whether an app-open ad may show by comparing a stored counter plus a margin with a
 * stored limit, and advances that counter. Counter, limit and reset flag all come through
 * PreferenceReset from the superclass's shared preferences and application resources.
 */
package net.weltanex.belotescore.business.manager;

import android.app.Application;
import android.content.SharedPreferences;

import net.weltanex.monetization.business.PurchaseStatusManager;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.monetization.business.manager.OpenAdsManagerStoreImpl;

import app.prefs.PreferenceReset;

public final class OpenAdsManagerImpl extends OpenAdsManagerStoreImpl {

	public OpenAdsManagerImpl(Application application,
	                          SharedPreferences sharedPreferences,
	                          PurchaseStatusManager purchaseStatusManager,
	                          boolean eagerLoad,
	                          String openAdUnit) {
		super(application, sharedPreferences, purchaseStatusManager, eagerLoad, openAdUnit);
	}

	@Override public boolean shouldShowOpenAd() {
		boolean shouldShow = false;
		// The margin is 1 when the reset preference is enabled, else 3; with counter 4 and limit 5
		// that gives 4+1=5 <= 5 (show) versus 4+3=7 > 5 (don't show).
		int initialCounter =
				PreferenceReset.isEnabled(getSharedPreferences(), getApplication().getResources())
						? 1
						: 3;
		// Requires both eagerLoad and a purchase status equal to Boolean.TRUE; a null or false
		// status returns false before the counter is read.
		if (getEagerLoad() && Intrinsics.areEqual(getPurchaseStatusManager()
				.getPurchaseStatus()
				.getValue(), Boolean.TRUE)) {
			if (PreferenceReset.getCounter(getSharedPreferences(), getApplication().getResources()) +
					initialCounter <=
					PreferenceReset.getLimit(getSharedPreferences(), getApplication().getResources())) {
				shouldShow = true;
			}
		}
		return shouldShow;
	}

	@Override public void advanceOpenAdCounter() {
		// Each shown ad adds one, until counter + margin exceeds the limit and shouldShowOpenAd()
		// returns false.
		int counter = PreferenceReset.getCounter(getSharedPreferences(), getApplication().getResources());
		PreferenceReset.setCounter(
				getSharedPreferences(),
				getApplication().getResources(),
				counter + 1
		);
	}

}
