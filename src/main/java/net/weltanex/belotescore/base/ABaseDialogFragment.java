package net.weltanex.belotescore.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import mvp.BaseView;
import mvp.Presenter;

import app.jallalor.NewGameLogger;

import app.util2.DependencyInjector;

/**
 * Base dialog fragment that manages view binding, MVP wiring, and dependency injection wiring.
 *
 * @param <B> the view binding type for the dialog layout
 * @param <V> the MVP view type implemented by the fragment
 */
public abstract class ABaseDialogFragment<B extends ViewBinding, V extends BaseView> extends DialogFragment {

    /**
     * Analytics tracking manager injected for logging.
     */
    public NewGameLogger trackingManager;
    /** View binding instance for the dialog layout. */
    private B binding;

    /**
     * Returns the current view implementation for the fragment.
     *
     * @return the view implementation
     */
    public abstract V getContentView();

    /**
     * Inflate the dialog layout.
     *
     * @param inflater  layout inflater
     * @param container parent container
     * @return inflated binding or null if inflation is not required
     */
    public abstract B inflateBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Returns the presenter responsible for driving the view.
     *
     * @return the presenter or null when not needed
     */
    public abstract Presenter<V> getPresenter();

    /**
     * Access the view binding inflated in {@link #onCreateView(LayoutInflater,
     * ViewGroup, Bundle)}.
     *
     * @return the binding instance
     */
    protected final B getBinding() {
        return binding;
    }

    public final NewGameLogger getTrackingManager() {
        NewGameLogger newGameLogger = this.trackingManager;
        if (newGameLogger != null) {
            return newGameLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackingManager");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B inflatedBinding = inflateBinding(inflater, container);
        // A null binding yields no view, and getBinding returns null as well.
        binding = inflatedBinding;
        return inflatedBinding == null ? null : inflatedBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the presenter is read. onViewCreated throws if trackingManager is
        // still unset by then.
        DependencyInjector.INSTANCE.inject(this);
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            // The presenter is created before any view exists and lives until onDestroy, across
            // view recreation.
            presenter.create(getContentView());
        }
    }

    @Override
    public void onDestroy() {
        // Unlike ABaseActivity, the presenter is destroyed after super.onDestroy.
        super.onDestroy();
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This logs once per view creation, so a recreated view is logged again.
        getTrackingManager().logScreenView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getBinding returns null from here until the next onCreateView.
        binding = null;
    }
}
