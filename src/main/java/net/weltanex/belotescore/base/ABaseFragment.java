package net.weltanex.belotescore.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mvp.BaseView;
import mvp.Presenter;

import net.weltanex.belotescore.R;

import app.util2.DependencyInjector;
import util.RevealBounds;
import util.RevealHelper;

/**
 * Shared fragment base that handles view binding, MVP wiring, reveal animations, and dependency injection.
 *
 * @param <B> the binding type describing the fragment layout
 * @param <V> the MVP view contract implemented by the fragment
 */
public abstract class ABaseFragment<B extends ViewBinding, V extends BaseView> extends Fragment {

    /** Holds the view binding inflated in {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}. */
    private B binding;

    /** Listener registered to perform early reveal layout changes. */
    private View.OnLayoutChangeListener layoutChangeListener;

    /** Whether the reveal animation is used for this fragment. */
    private boolean revealEnabled;

    /** Loading dialog, built on first use. */
    private final Lazy<AlertDialog> loadingDialog = LazyKt.lazy(new Function0<AlertDialog>() {
        @Override
        public final AlertDialog invoke() {
            FragmentActivity activity = ABaseFragment.this.getActivity();
            // A detached fragment yields null, and the Lazy keeps that null for later reads.
            if (activity == null) {
                return null;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_Score_Transparent_AlertDialogStyle);
                builder.setCancelable(false);
                builder.setView(R.layout.custom_loading);
                return builder.create();
            }
        }
    });

    /** Error dialog, built on first use. */
    private final Lazy<AlertDialog> errorDialog = LazyKt.lazy(new Function0<AlertDialog>() {
        @Override
        public final AlertDialog invoke() {
            FragmentActivity activity = ABaseFragment.this.getActivity();
            // As with the loading dialog, a null from a detached fragment is cached.
            if (activity == null) {
                return null;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(false);
                builder.setTitle(R.string.error);
                // The button needs no extra handling on click
                builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                });
                return builder.create();
            }
        }
    });

    /**
     * Returns the view implementation handed to the presenter.
     *
     * @return the view implementation
     */
    public abstract V getContentView();

    /**
     * Inflate the concrete binding for the fragment layout.
     *
     * @param inflater  layout inflater for the fragment context
     * @param container parent container just like in {@link Fragment#onCreateView}
     * @return the view binding instance
     */
    public abstract B inflateBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Provide a concrete presenter that will respond to view events.
     *
     * @return the presenter
     */
    public abstract Presenter<V> getPresenter();

    /**
     * Access the current binding after view creation.
     *
     * @return the binding instance
     */
    protected final B getBinding() {
        return binding;
    }

    /**
     * Tells whether the reveal animation is used for this fragment.
     *
     * @return true when the reveal is enabled
     */
    public boolean isRevealEnabled() {
        return revealEnabled;
    }

    /**
     * Stores the reveal bounds in the arguments bundle, or in a new bundle when there are none.
     *
     * @param x      center x
     * @param y      center y
     * @param width  start view width
     * @param height start view height
     * @return bundle containing reveal bounds
     */
    public final Bundle putRevealBounds(int x, int y, int width, int height) {
        // Existing arguments are modified in place. A new bundle is returned without being
        // attached, so the caller must set it.
        Bundle revealBundle = getArguments();
        if (revealBundle == null) {
            revealBundle = new Bundle();
        }
        revealBundle.putInt("X", x);
        revealBundle.putInt("Y", y);
        revealBundle.putInt("WIDTH", width);
        revealBundle.putInt("HEIGHT", height);
        return revealBundle;
    }

    /**
     * Attach a layout listener that runs the reveal from the bounds stored in the arguments.
     *
     * @param root root view or null to skip animation setup
     * @return listener reference so it can be unregistered later, or null when nothing was attached
     */
    private View.OnLayoutChangeListener createRevealListener(View root) {
        // Returns null when there is no context, no arguments or no root.
        View.OnLayoutChangeListener listener = null;
        Context context = getContext();
        if (context != null) {
            Bundle bundle = getArguments();
            View view = root;
            if (bundle != null && view != null) {
                RevealHelper revealFragmentHelper = RevealHelper.INSTANCE;
                // Missing keys read as 0.
                RevealBounds revealFragmentBounds = new RevealBounds(bundle.getInt("X"), bundle.getInt("Y"), bundle.getInt("WIDTH"), bundle.getInt("HEIGHT"));
                listener = revealFragmentHelper.attachLayoutListener(context, root, revealFragmentBounds, new NoOpRevealCallback());
            }
        }
        return listener;
    }

    /**
     * Plays the reveal animation from the bounds stored in the arguments, then removes the fragment.
     * Without a view the fragment is removed right away.
     *
     * @param callback run when the animation ends, before the fragment is removed
     */
    public final void animateInFromBundle(Function0<Unit> callback) {
        // With no arguments nothing happens: there is no animation, no removal and the callback is
        // not run.
        Bundle bundle = getArguments();
        if (bundle != null) {
            View view = getView();
            if (view != null) {
                RevealHelper revealFragmentHelper = RevealHelper.INSTANCE;
                FragmentActivity activity = requireActivity();
                // requireActivity throws if the fragment is detached at this point.
                revealFragmentHelper.startReveal(activity, view, new RevealBounds(bundle.getInt("X"), bundle.getInt("Y"), bundle.getInt("WIDTH"), bundle.getInt("HEIGHT")), new RevealEndCallback(callback, this));
            } else {
                // Without a view the fragment is removed at once and the callback is skipped.
                dismissFragment();
            }
        }
    }

    public final void dismissFragment() {
        FragmentActivity activity = getActivity();
        // This does nothing when the fragment is detached.
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                beginTransaction.remove(this);
                beginTransaction.commit();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B inflatedBinding = inflateBinding(inflater, container);
        // isRevealEnabled can be overridden. When it returns true, inflateBinding must not return
        // null, because getRoot is called before the null check below.
        if (isRevealEnabled()) {
            layoutChangeListener = createRevealListener(inflatedBinding.getRoot());
        }
        binding = inflatedBinding;
        return inflatedBinding == null ? null : inflatedBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DependencyInjector.INSTANCE.inject(this);
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            // The presenter is created in onCreate, before any view exists, and lives until
            // onDestroy.
            presenter.create(getContentView());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        View root;
        // The listener is detached before super.onDestroyView while the root is still reachable
        // through the binding.
        if (isRevealEnabled() && (binding != null) && (root = binding.getRoot()) != null) {
            RevealHelper.INSTANCE.detachLayoutListener(root, layoutChangeListener);
            // Clearing the reference stops a later onDestroyView from detaching a stale listener.
            layoutChangeListener = null;
        }
        super.onDestroyView();
        // getBinding returns null from here until the next onCreateView.
        binding = null;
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

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Presenter<V> presenter = getPresenter();
        if (presenter != null) {
            presenter.resume();
        }
    }

}
