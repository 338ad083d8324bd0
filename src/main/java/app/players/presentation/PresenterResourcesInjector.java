/*
 * Sets the presenter's resources field, which loadPlayers needs to read strings.
 */
package app.players.presentation;

import android.content.res.Resources;

public final class PresenterResourcesInjector {

    public static void injectResources(PlayersPresenterImpl presenter,
                                       Resources resources) {

        presenter.resources = resources;
    }
}
