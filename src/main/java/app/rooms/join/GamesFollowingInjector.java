/*
 * Static setter that stores a GamesPresenter in a GamesFollowingFragment's public presenter field.
 */
package app.rooms.join;

import net.weltanex.belotescore.ui.fragment.follow.GamesFollowingFragment;

public final class GamesFollowingInjector {
    public static void setFollowingListener(GamesFollowingFragment injectable, GamesPresenter injector) {
        injectable.presenter = injector;
    }
}
