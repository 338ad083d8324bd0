/*
 * Same presenterless pattern for fragments: getPresenter() yields null and getContentView() hands
 * back the fragment itself as the GameBaseView.
 */
package net.weltanex.belotescore.base;

import androidx.viewbinding.ViewBinding;

import mvp.Presenter;

import app.base.GameBaseView;

public abstract class ASimpleBaseFragment<B extends ViewBinding> extends ABaseFragment<B, GameBaseView> implements GameBaseView {

	@Override public Presenter<GameBaseView> getPresenter() {
		return null;
	}

	@Override public GameBaseView getContentView() {
		return this;
	}

}
