/*
 * Supplies the follow screen's presenter from a public field, which getGamesPresenter returns
 * without any check.
 */
package net.weltanex.belotescore.ui.fragment.follow;

import app.rooms.join.GamesPresenter;

public final class GamesFollowingFragment extends AGamesFollowingFragment<GamesPresenter> {

    public GamesPresenter presenter;

    @Override
    public GamesPresenter getGamesPresenter() {
        return presenter;
    }

}
