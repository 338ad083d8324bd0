/*
 * Gives a StickyHintAutoCompleteTextView its PlayerSearchPresenter by assigning the view's
 * presenter field directly from outside the view.
 */
package net.weltanex.belotescore.ui.custom;

import app.playersearch.PlayerSearchPresenter;

public final class StickyHintAutoCompleteTextViewInjector {
    public static final void injectDependency(StickyHintAutoCompleteTextView stickyHintAutoCompleteTextView, PlayerSearchPresenter injected) {
        stickyHintAutoCompleteTextView.presenter = injected;
    }
}
