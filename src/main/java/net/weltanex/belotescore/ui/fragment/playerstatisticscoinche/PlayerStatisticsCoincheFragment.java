/*
 * Shows one player's coinche statistics. The Companion factory puts the player id and the player
 * into the fragment arguments, and refresh reads the id back and has the injected presenter load
 * the player, scores, rounds, totals and games. The date range from the base class is set on the
 * presenter before the loads, so one refresh uses a single range for all five of them.
 */
package net.weltanex.belotescore.ui.fragment.playerstatisticscoinche;

import android.os.Bundle;

import coinchestatistics.PlayerStatisticsCoincheView;
import coinchestatistics.PlayerStatisticsCoinchePresenter;

import javax.inject.Inject;

import mvp.Presenter;

import statistics.Refreshable;

import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.ui.fragment.playerstatistics.APlayerStatisticsFragment;

/**
 * Player statistics for COINCHE mode.
 */
public final class PlayerStatisticsCoincheFragment extends APlayerStatisticsFragment<PlayerStatisticsCoincheView>
		implements PlayerStatisticsCoincheView, Refreshable {

	public static final class Companion {
		private Companion(){}

        /**
         * Of the two arguments, this class reads back only "player_id"; the Player under "player"
         * is stored but not read here.
         */
        public final PlayerStatisticsCoincheFragment newInstance(int playerId, Player player) {
            PlayerStatisticsCoincheFragment fragment = new PlayerStatisticsCoincheFragment();
            Bundle args = new Bundle();
            args.putInt("player_id", playerId);
            args.putSerializable("player", player);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final Companion companion = new Companion();

    /**
     * The injected presenter is reached through getCoinchePresenter, both by getPresenter and by
     * refresh.
     */
    @Inject
	public PlayerStatisticsCoinchePresenter presenter;

	@Override
	public Presenter<PlayerStatisticsCoincheView> getPresenter() {
		return getCoinchePresenter();
	}

	@Override
	public PlayerStatisticsCoincheView getContentView() {
		return this;
	}

	public final PlayerStatisticsCoinchePresenter getCoinchePresenter() {
		return presenter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loading starts in onCreate, once the base class's onCreate has finished, rather than
		// when the view is created.
		refresh();
	}

	/**
	 * Loads the statistics under the date range the activity's filter holds: on creation, and
	 * again each time the filter changes.
	 */
	@Override
	public void refresh() {
		Bundle arguments = getArguments();
		// Without arguments, as with a fragment made by its constructor instead of newInstance,
		// nothing is loaded.
		if (arguments != null) {
			int playerId = arguments.getInt("player_id");
			// Set before any load call so the range is in place by the time the loads run.
			getCoinchePresenter().dateRange = getDateRange();
			getCoinchePresenter().loadPlayer(playerId);
			getCoinchePresenter().loadScores(playerId);
			getCoinchePresenter().loadRounds(playerId);
			getCoinchePresenter().loadTotals(playerId);
			getCoinchePresenter().loadGames(playerId);
		}
	}
}
