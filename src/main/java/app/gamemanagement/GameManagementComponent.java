package app.gamemanagement;

import mvp.BasePresenter;

/**
 * Presenter of the home fragment with its tabs: the tabs load their own content, so it only
 * follows the fragment's lifecycle.
 */
public final class GameManagementComponent extends BasePresenter<GameManagementView> implements GameManagementPresenter {
}
