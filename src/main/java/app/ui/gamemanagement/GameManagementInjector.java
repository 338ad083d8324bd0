/*
 * Sets the presenter field of a GameManagementActivity directly; it supplies no other dependency.
 */
package app.ui.gamemanagement;

import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;

public final class GameManagementInjector {
    public static void injectPresenter(GameManagementActivity instance, GameManagementPresenter presenter) {
        instance.presenter = presenter;
    }
}
