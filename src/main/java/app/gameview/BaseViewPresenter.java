/*
 * Base presenter whose review-prompt decision compares a round count stored in shared preferences
 * with an integer resource. Both fields must be injected through ViewInjector before either review
 * method runs.
 */
package app.gameview;

import android.content.SharedPreferences;
import android.content.res.Resources;

import mvp.BasePresenter;
import net.weltanex.belotescore.R;
import prefs.PreferenceUtils;

public abstract class BaseViewPresenter<View> extends BasePresenter<View> implements ReviewPromptView<View> {

    /**
     * Public and unset at construction; ViewInjector assigns these fields from outside.
     */
    public Resources resources;
    public SharedPreferences sharedPreferences;

    @Override
    public boolean shouldSuggestReview() {
        int roundCount = PreferenceUtils.getReviewRoundCount(getSharedPreferences());
        int maxCount = getResources().getInteger(R.integer.review_suggestion_round_count_interval);
        // The comparison is strict: with an interval of 10, a count of 10 gives false and 11 gives
        // true.
        return roundCount > maxCount;
    }

    @Override
    public void resetReviewRoundCount() {
        PreferenceUtils.resetReviewRoundCount(getSharedPreferences());
    }

    public final Resources getResources() {
        return resources;
    }

    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
