/*
 * Shows the player list in a RecyclerView fed by a single PlayerListAdapter, which is created with
 * the fragment and outlives each view. onViewCreated marks the list as fixed-size and attaches the
 * adapter, onDestroyView detaches it before the view goes, and showPlayers hands each new list to
 * the adapter. When an activity result arrives with request code 1000 and result code 100, the
 * host GameManagementActivity is told to refresh its players and its history. Subclasses supply
 * the concrete presenter and view type.
 */
package net.weltanex.belotescore.ui.fragment.players;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PlayerListAdapter;

import ui.binding.PlayersFragmentBinding;

import java.util.List;

import net.weltanex.belotescore.base.ABaseFragment;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.ui.activity.AbstractGameManagementActivity;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;

import app.players.presentation.PlayersView;

public abstract class AbstractPlayersFragment<View extends PlayersView> extends ABaseFragment<PlayersFragmentBinding, View> implements PlayersView {

    private PlayerListAdapter playersAdapter;

    public AbstractPlayersFragment() {
        this.playersAdapter = new PlayerListAdapter();
        // Stable ids are set here, before any RecyclerView observes the adapter, since
        // RecyclerView.Adapter refuses to change this setting while observers are registered.
        this.playersAdapter.setHasStableIds(true);
    }

    /**
     * Both steps check the binding and the RecyclerView for null, so a call without a view does
     * nothing.
     */
    private void setupRecyclerView() {
        PlayersFragmentBinding binding = getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.playersRecyclerView;
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true);
            }
        }

        PlayersFragmentBinding playerFrag = getBinding();
        RecyclerView recyclerView = playerFrag == null ? null : playerFrag.playersRecyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(playersAdapter);
        }
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super.onDestroyView breaks the link between the old RecyclerView and
        // the long-lived adapter, so the destroyed view is not kept reachable through it.
        PlayersFragmentBinding playerFrag = getBinding();
        RecyclerView recyclerView = playerFrag == null ? null : playerFrag.playersRecyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    public PlayersFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        PlayersFragmentBinding inflate = PlayersFragmentBinding.inflate(inflater, container, false);
        return inflate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this exact pair of codes is handled. Any other result, including request 1000 with
        // a different result code, is ignored and does not reach super.
        if (requestCode == 1000 && resultCode == 100) {
            super.onActivityResult(requestCode, resultCode, data);

            FragmentActivity hostActivity = getActivity();
            // Refreshing is skipped when the host is not a GameManagementActivity.
            GameManagementActivity activity = hostActivity instanceof GameManagementActivity ? (GameManagementActivity) hostActivity : null;
            if (activity != null) {
                activity.refreshPlayers();
                AbstractGameManagementActivity.refreshHistory(activity, false, 1, null);
            }
        }
    }

    @Override
    public void showPlayers(List<Player> playersList) {
        playersAdapter.setPlayers(playersList);
    }
}
