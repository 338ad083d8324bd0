/*
 * Specialises the mvp base presenter for views, adding no members.
 */
package app.players.presentation;

import mvp.BaseView;

public abstract class BasePresenter<View extends BaseView> extends mvp.BasePresenter<View> {

}
