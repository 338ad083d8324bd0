/*
 * Fragment that lists promoted apps: when its view is created it sets the screen title, attaches a
 * rank adapter to the recycler view and fills the adapter with a list built from PromotedApps.
 * Companion.newInstance creates it without arguments.
 */
package net.weltanex.belotescore.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.game.PromotedApps;

import extensions.FragmentTitles;

import adapters.PlayerRankAdapter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.base.ASimpleBaseFragment;

import ui.binding.ScorePromoteBinding;

public final class ScorePromoteFragment extends ASimpleBaseFragment<ScorePromoteBinding> {

    public static final Companion Companion = new Companion();

    /**
     * Kept for the fragment's lifetime and reattached each time the view is created.
     */
    private final PlayerRankAdapter adapter = new PlayerRankAdapter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTitles.setTitle(this, R.string.more_score);
        if (getBinding() != null && getBinding().appPromoteRecyclerView != null) {
            getBinding().appPromoteRecyclerView.setAdapter(adapter);
        }
        // The promoted apps are copied into a list before the adapter receives them.
        adapter.setItems(kotlin.collections.CollectionsKt.toList(PromotedApps.getPromotedApps(this.requireContext())));
    }

    @NonNull
    @Override
    public ScorePromoteBinding inflateBinding(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup container) {
        // The fragment manager adds the view later, so it is not attached to the container here.
        return ScorePromoteBinding.inflate(layoutInflater, container, false);
    }

    public static final class Companion {
        private Companion() {
        }

        public final ScorePromoteFragment newInstance() {
            return new ScorePromoteFragment();
        }
    }
}
