/*
 * Combines the modal activity's close behaviour with the presenterless setup: a null presenter and
 * the activity itself as its GameBaseView.
 */
package net.weltanex.belotescore.base;

import androidx.viewbinding.ViewBinding;

import mvp.Presenter;

import app.base.GameBaseView;

public abstract class ASimpleModalBaseActivity<B extends ViewBinding> extends AModalBaseActivity<B, GameBaseView> implements GameBaseView {

	@Override public Presenter<GameBaseView> getPresenter() {
		return null;
	}

	@Override public GameBaseView getView() {
		return this;
	}

}
