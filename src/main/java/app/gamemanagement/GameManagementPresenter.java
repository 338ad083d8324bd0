package app.gamemanagement;

import mvp.Presenter;

/**
 * The home fragment's presenter (its tabs load their own content). Not the activity's
 * app.ui.gamemanagement.GameManagementPresenter, whose view also shows progress.
 */
public interface GameManagementPresenter extends Presenter<GameManagementView> {
}
