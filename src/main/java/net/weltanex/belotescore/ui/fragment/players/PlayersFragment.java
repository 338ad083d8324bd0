/*
 * Concrete player list screen that acts as its own PlayersScreen and uses the externally assigned
 * PlayersPresenter as its presenter. Players load once the base class has attached the list
 * adapter in onViewCreated, and again whenever refreshPlayers is called. The loading indicator
 * only toggles the progress bar: visible while loading, and gone on a message or an error. The
 * message text and the other error arguments are left unused.
 */
package net.weltanex.belotescore.ui.fragment.players;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import ui.binding.PlayersFragmentBinding;

import kotlin.Unit;

import loading.LoadingIndicator;
import loading.RequestResult;

import mvp.Presenter;

import app.players.presentation.PlayersPresenter;
import app.players.presentation.PlayersScreen;

import kotlin.jvm.functions.Function0;

public final class PlayersFragment extends AbstractPlayersFragment<PlayersScreen> implements PlayersScreen {

    /**
     * Assigned from outside; it must be set before onViewCreated, which calls loadPlayers on it.
     */
    public PlayersPresenter presenter;

    /**
     * Each callback reads the binding anew, so once the view is destroyed the calls have no
     * effect.
     */
    private final LoadingIndicator progressListener = new LoadingIndicator() {
        @Override
        public void showLoading(String message) {
            PlayersFragmentBinding binding = PlayersFragment.this.getBinding();
            ProgressBar progressbar = binding != null ? binding.loadingIndicator : null;
            if (progressbar != null) {
                progressbar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void showMessage(String message) {
            PlayersFragmentBinding binding = PlayersFragment.this.getBinding();
            ProgressBar progressbar = binding != null ? binding.loadingIndicator : null;
            if (progressbar != null) {
                progressbar.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(String message, Function0<Unit> onFinished, RequestResult result) {
            PlayersFragmentBinding binding = PlayersFragment.this.getBinding();
            ProgressBar progressbar = binding != null ? binding.loadingIndicator : null;
            if (progressbar != null) {
                progressbar.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public Presenter<PlayersScreen> getPresenter() {
        return getPlayersPresenter();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Called after super.onViewCreated so the adapter is already attached when the presenter
        // delivers players.
        getPlayersPresenter().loadPlayers();
    }

    @Override
    public PlayersScreen getContentView() {
        return this;
    }

    public final PlayersPresenter getPlayersPresenter() {
        return presenter;
    }

    /**
     * Reloads through the same presenter call as onViewCreated, so a refresh replaces the
     * adapter's list wholesale.
     */
    public final void refreshPlayers() {
        getPlayersPresenter().loadPlayers();
    }

    @Override
    public LoadingIndicator getLoadingIndicator() {
        return progressListener;
    }
}
