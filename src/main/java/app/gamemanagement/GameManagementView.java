package app.gamemanagement;

import mvp.BaseView;

/**
 * The home fragment with its tabs; it shows nothing beyond the base view.
 */
public interface GameManagementView extends BaseView {
}
