/*
 * Marker view interface that adds no members to BaseView.
 */
package app.base;

import mvp.BaseView;

public interface GameBaseView extends BaseView {
}
