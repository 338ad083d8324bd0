/*
 * Specialises the base activity for GameBaseView screens with no presenter: getPresenter() yields
 * null and the activity serves as its own view.
 */
package net.weltanex.belotescore.base;

import androidx.viewbinding.ViewBinding;

import mvp.Presenter;

import app.base.GameBaseView;

public abstract class ASimpleBaseActivity<B extends ViewBinding> extends ABaseActivity<B, GameBaseView> implements GameBaseView {

	@Override public Presenter<GameBaseView> getPresenter() {
		return null;
	}

	@Override public GameBaseView getView() {
		return this;
	}

}
