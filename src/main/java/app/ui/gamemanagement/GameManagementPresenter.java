/*
 * Presenter contract for game management, bound to GameManagementView, adding no methods.
 */
package app.ui.gamemanagement;

import mvp.Presenter;

public interface GameManagementPresenter extends Presenter<GameManagementView> {
}
