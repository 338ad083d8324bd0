/*
 * Base for scoreboard screens: it registers a new BannerAdManager as application-wide activity
 * lifecycle callbacks for the life of this activity and applies the keep-screen-on setting. It
 * shows the broadcast menu item only for a running game and delays finishing until the
 * review-suggestion value is observed. Subclasses supply getGamePresenter, which both the menu and
 * the finish path call. The manager is registered before super.onCreate and unregistered after
 * super.onDestroy.
 */
package net.weltanex.belotescore.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import mvp.BaseView;

import app.gameview.ReviewPromptView;

import app.activities.AdsActivity;
import app.ads.BannerAdManager;

import lifecycle.ActivityLifecycleOwner;

import net.weltanex.monetization.business.PurchaseStatusManager;

import ui.binding.ScoreBoardBinding;

import extensions.ScreenSettings;

import livedata.Observers;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.base.ABaseActivity;

public abstract class AbstractScoreBoardActivity<V extends BaseView> extends ABaseActivity<ScoreBoardBinding, V> implements BaseView, ActivityLifecycleOwner, AdsActivity {

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public PurchaseStatusManager purchaseStatusManager;

    /**
     * Resolved on first use through getBannerAdContext; the application context is chosen unless
     * the ads_context_is_activity flag is true.
     */
    private final Lazy<Context> bannerAdContext = LazyKt.lazy(new Function0<Context>() {
        @Override
        public Context invoke() {
            return !getResources().getBoolean(R.bool.ads_context_is_activity) ? getActivity().getApplicationContext() : AbstractScoreBoardActivity.this;
        }
    });

    public BannerAdManager activityLifecycleCallbacks;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering before super.onCreate lets the manager receive the creation callback of this
        // activity too.
        setActivityLifecycleCallbacks(new BannerAdManager());
        getApplication().registerActivityLifecycleCallbacks(getActivityLifecycleCallbacks());
        super.onCreate(savedInstanceState);
        // The setting is read only at creation, so a change takes effect the next time the screen
        // is created.
        if (ScreenSettings.keepScreenOn(sharedPreferences, getResources())) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each instance registers its own manager, so this removal stops the application from
        // holding it after the activity is gone.
        getApplication().unregisterActivityLifecycleCallbacks(getActivityLifecycleCallbacks());
    }

    @Override
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        MenuItem item = menu == null ? null : menu.findItem(R.id.menu_broadcast_game);
        if (item != null) {
            // Hidden once the game is terminated or when broadcasting is disabled by resource.
            item.setVisible(!getGamePresenter().isGameTerminated() && getResources().getBoolean(R.bool.broadcast_enable));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void supportFinishAfterTransition() {
        // Finishing is deferred until the observer receives a value; the real finish runs inside
        // the callback, after the review round count is reset when the value is true.
        Observers.observe(this, getGamePresenter().shouldSuggestReview(), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean shouldRecord) {
                if (shouldRecord) {
                    getGamePresenter().resetReviewRoundCount();
                }
                AbstractScoreBoardActivity.super.supportFinishAfterTransition();
                return Unit.INSTANCE;
            }
        });
    }

    public final BannerAdManager getActivityLifecycleCallbacks() {
        return this.activityLifecycleCallbacks;
    }

    protected final Context getBannerAdContext() {
        return this.bannerAdContext.getValue();
    }

    public final PurchaseStatusManager getPurchaseStatusManager() {
        return this.purchaseStatusManager;
    }

    public abstract ReviewPromptView<?> getGamePresenter();

    public final SharedPreferences getSharedPreferences() {
        return this.sharedPreferences;
    }

    @Override
    public ScoreBoardBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflates with the activity's own inflater rather than the parameter.
        ScoreBoardBinding scoreBoardBinding = ScoreBoardBinding.inflate(getLayoutInflater());
        return scoreBoardBinding;
    }

    public final void setActivityLifecycleCallbacks(BannerAdManager bannerAdManager) {
        this.activityLifecycleCallbacks = bannerAdManager;
    }
}
