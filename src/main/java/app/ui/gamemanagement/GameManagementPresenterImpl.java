/*
 * Presenter for game management that adds nothing to BasePresenter.
 */
package app.ui.gamemanagement;

import mvp.BasePresenter;

public final class GameManagementPresenterImpl extends BasePresenter<GameManagementView> implements GameManagementPresenter {
}
