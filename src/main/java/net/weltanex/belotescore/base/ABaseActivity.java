package net.weltanex.belotescore.base;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import mvp.BaseView;
import mvp.Presenter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ScoreApp;

import app.util2.DependencyInjector;

/**
 * Base activity providing view binding, MVP view/presenter wiring, and shared reveal animations.
 *
 * @param <B> the view binding type for the activity layout
 * @param <V> the MVP view type implemented by the UI
 */
public abstract class ABaseActivity<B extends ViewBinding, V extends BaseView> extends AppCompatActivity {

    /** Shared application instance available to subclasses. */
    public ScoreApp scoreApp;
    /** View binding instance for the activity layout. */
    private B binding;
    /** Loading dialog, built on first use. */
    private final Lazy<AlertDialog> loadingDialog = LazyKt.lazy(new Function0<AlertDialog>() {
        @Override
        public final AlertDialog invoke() {
            AlertDialog dialog = new AlertDialog.Builder(ABaseActivity.this).setCancelable(false).setView(R.layout.custom_loading).create();
            return dialog;
        }
    });
    /** Default X coordinate for circular reveal animations. */
    private int revealX = 666;
    /** Default Y coordinate for circular reveal animations. */
    private int revealY = 999;

    public ABaseActivity() {
    }

    /**
     * Runs the inherited {@link #supportFinishAfterTransition()} once the closing reveal has ended.
     *
     * @param activity the activity to finish
     */
    public static final void finishAfterReveal(ABaseActivity activity) {
        activity.callSuperA0();
    }

    /**
     * Returns the current view implementation for the activity.
     *
     * @return the view implementation
     */
    public abstract V getView();

    /**
     * Inflate the activity layout.
     *
     * @param inflater shared inflater for the activity context
     * @return the inflated binding or null when inflation is not needed
     */
    public abstract B inflateBinding(LayoutInflater inflater);

    /**
     * Returns the presenter responsible for driving the view.
     *
     * @return the presenter or null when not needed
     */
    public abstract Presenter<V> getPresenter();

    /**
     * Returns the toolbar to attach as the support action bar.
     *
     * @return the toolbar or null if none is used
     */
    protected abstract Toolbar getToolbar();

    /**
     * Access the activity binding once inflated in {@link #onCreate(Bundle)}.
     *
     * @return the view binding instance
     */
    protected final B getBinding() {
        return binding;
    }

    public final int getRevealX() {
        return revealX;
    }

    public final int getRevealY() {
        return revealY;
    }

    public final ScoreApp getScoreApp() {
        ScoreApp app = scoreApp;
        if (app != null) {
            return app;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scoreApp");
        return null;
    }

    public final void setScoreApp(ScoreApp scoreApp) {
        Intrinsics.checkNotNullParameter(scoreApp, "<set-?>");
        this.scoreApp = scoreApp;
    }

    /**
     * The app's preferences, as injected into the app.
     */
    public final SharedPreferences getAppPreferences() {
        return getScoreApp().getAppPreferences();
    }

    /**
     * Closes the screen the way the home button does.
     */
    public void closeScreen() {
        supportFinishAfterTransition();
    }

    /**
     * Leaves the screen; subclasses ask first when leaving loses something.
     */
    public void confirmLeave() {
        closeScreen();
    }

    public final void finishWithConfirmation() {
        confirmLeave();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before inflation and presenter lookup, so both can use injected fields.
        DependencyInjector.INSTANCE.inject(this);
        B inflatedBinding = inflateBinding(getLayoutInflater());
        if (inflatedBinding != null) {
            setContentView(inflatedBinding.getRoot());
        } else {
            inflatedBinding = (B) null;
        }
        this.binding = inflatedBinding;
        if (getToolbar() != null) {
            setSupportActionBar(getToolbar());
        }

        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            // The presenter receives its view only after the content view and the action bar are
            // set.
            presenter.create(getView());
        }

        // This must run after setContentView so that the content view exists to hide and observe.
        prepareReveal(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before super.onDestroy, the reverse of the order used in
        // onCreate.
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Start a reveal animation from the given coordinates if reveal extras are present.
     *
     * @param x X coordinate of the reveal center
     * @param y Y coordinate of the reveal center
     */
    protected final void startRevealAnimation(int x, int y) {
        // This uses the same extras check as finishWithReveal. Without the extras this method
        // closes the activity through A0 instead of revealing it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && getIntent().hasExtra("EXTRA_CIRCULAR_REVEAL_X")
                && getIntent().hasExtra("EXTRA_CIRCULAR_REVEAL_Y")) {
            View content = findViewById(android.R.id.content);
            // The end radius is 1.1 times the longer side. For example, a 1080×1920 content view
            // gives 1920 × 1.1 = 2112.
            double finalRadius = Math.max(content.getWidth(), content.getHeight()) * 1.1;
            Animator circular = ViewAnimationUtils.createCircularReveal(content, x, y, 0, (float) finalRadius);
            circular.setDuration(384L);
            circular.setInterpolator(new AccelerateInterpolator());
            // The content is made visible as the animation starts. prepareReveal left it
            // INVISIBLE.
            content.setVisibility(View.VISIBLE);
            circular.start();
        } else {
            supportFinishAfterTransition();
        }
    }

    /**
     * Prepare reveal animation metadata and defer reveal start if needed.
     *
     * @param savedInstanceState saved instance state bundle
     */
    private void prepareReveal(Bundle savedInstanceState) {
        final View view = findViewById(android.R.id.content);
        // Only a fresh launch that carries both extras animates in. A recreated activity shows its
        // content at once.
        if (savedInstanceState == null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && getIntent().hasExtra("EXTRA_CIRCULAR_REVEAL_X")
                && getIntent().hasExtra("EXTRA_CIRCULAR_REVEAL_Y")) {
            // The content stays hidden until the first layout, when its size for the radius is
            // known.
            view.setVisibility(View.INVISIBLE);
            revealX = getIntent().getIntExtra("EXTRA_CIRCULAR_REVEAL_X", 0);
            revealY = getIntent().getIntExtra("EXTRA_CIRCULAR_REVEAL_Y", 0);

            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            // If the observer is no longer alive, no listener is added and the content stays
            // INVISIBLE.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new RevealLayoutListener(view, this));
            }
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handle back presses by delegating to {@link #supportFinishAfterTransition()}.
     */
    @Override
    public void onBackPressed() {
        // Back therefore goes through the closing reveal when the extras are present.
        supportFinishAfterTransition();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button takes the same path as A0 and back.
            finishWithReveal();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void supportFinishAfterTransition() {
        finishWithReveal();
    }

    /**
     * Finish the activity using the reveal animation when available.
     */
    private void finishWithReveal() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && getIntent().hasExtra("EXTRA_CIRCULAR_REVEAL_X")
                && getIntent().hasExtra("EXTRA_CIRCULAR_REVEAL_Y")) {

            int cx = revealX;
            int cy = revealY;

            final View view = findViewById(android.R.id.content);
            float finalRadius = Math.max(view.getWidth(), view.getHeight()) * 1.1F;

            // This is the reverse of the opening reveal: it shrinks from the full radius to 0
            // around the stored center.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius, 0);
            circularReveal.setDuration(384L);
            // When the animation ends, the listener hides the content and calls the inherited A0.
            circularReveal.addListener(new RevealAnimatorListener(view, this));

            circularReveal.start();
        } else {
            super.supportFinishAfterTransition();
        }
    }

    /**
     * This gives the static helper a way to reach super.A0, which cannot be called on another
     * instance from outside.
     */
    private void callSuperA0() {
        super.supportFinishAfterTransition();
    }
}
