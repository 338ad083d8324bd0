/*
 * View contract for game management that lets a presenter query and toggle a progress indicator.
 */
package app.ui.gamemanagement;

import mvp.BaseView;

public interface GameManagementView extends BaseView {
    boolean isProgressVisible();

    void setProgressVisible(boolean isVisible);
}
