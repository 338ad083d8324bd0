/*
 * Static setter that stores a PlayersView in the presenter field of an
 * AbstractPlayerStatisticsActivity, replacing any earlier value without a null check.
 */
package app.menu;

import app.players.ui.PlayersView;

import net.weltanex.belotescore.ui.activity.AbstractPlayerStatisticsActivity;

public final class PlayerStatisticsInjector {
    public static void setStatsProvider(
            AbstractPlayerStatisticsActivity abstractPlayerStatisticsActivity,
            PlayersView remoteStatsProvider) {
        abstractPlayerStatisticsActivity.presenter = remoteStatsProvider;
    }
}
