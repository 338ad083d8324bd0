/*
 * Gives modal screens a close-icon up button and a slide-down exit animation. onCreate sets the
 * action bar's up affordance from the subclass's showsHomeAsUp(), and both closeScreen() and
 * finish() run the exit transition after the base call.
 */
package net.weltanex.belotescore.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBinding;

import mvp.BaseView;

import net.weltanex.belotescore.R;

public abstract class AModalBaseActivity<B extends ViewBinding, V extends BaseView> extends ABaseActivity<B, V> {

	// Modal screens slide down when they close
	private void applyCloseTransition() {
		overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
	}

	@Override public void closeScreen() {
		super.closeScreen();
		applyCloseTransition();
	}

	/**
	 * Each subclass decides whether the close icon set in onCreate is shown at all.
	 */
	public abstract boolean showsHomeAsUp();

	@Override public void finish() {
		super.finish();
		applyCloseTransition();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(showsHomeAsUp());
		}
		
		supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setHomeAsUpIndicator(R.drawable.ic_action_close_24px);
		}

	}

}
