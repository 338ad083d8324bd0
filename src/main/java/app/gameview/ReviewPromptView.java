/*
 * Presenter contract for review-prompt decisions and checking game termination.
 */
package app.gameview;

import mvp.Presenter;

public interface ReviewPromptView<T> extends Presenter<T> {
    boolean shouldSuggestReview();

    void resetReviewRoundCount();

    boolean isGameTerminated();

}
