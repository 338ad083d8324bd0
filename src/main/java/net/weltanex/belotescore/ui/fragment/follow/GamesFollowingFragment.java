package net.weltanex.belotescore.ui.fragment.follow;

import join.GamesFollowingPresenter;

public final class GamesFollowingFragment extends AGamesFollowingFragment<GamesFollowingPresenter> {

    /**
     * Not assigned in this class. getPresenter returns null until the field is set from outside.
     */
    public GamesFollowingPresenter presenter;

    @Override
    public GamesFollowingPresenter getGamesPresenter() {
        return presenter;
    }

}
