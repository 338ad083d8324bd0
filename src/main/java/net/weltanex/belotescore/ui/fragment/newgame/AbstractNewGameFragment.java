/*
 * Builds a new-game screen as a vertical stepper form, with titles, subtitles, icons, step items
 * and content views all supplied by a subclass through abstract hooks. onViewCreated builds the
 * form once. onStart then clears it and returns to the first step. If the host activity hands over
 * a pending game id of zero or more, onStart passes it to loadGame. The stepper listener forwards
 * content requests, step show and hide events and completion to further hooks, so subclasses drive
 * the form without touching the stepper library. The form is built only while the host is a
 * GameManagementActivity.
 */
package net.weltanex.belotescore.ui.fragment.newgame;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import ui.binding.NewGameBinding;

import com.ralvalix.verticalstepperform.StepperFormListener;
import com.ralvalix.verticalstepperform.VerticalStepperFormLayout;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.base.ABaseFragment;
import net.weltanex.belotescore.ui.activity.AbstractGameManagementActivity;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;

import app.newgame.NewGameView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AbstractNewGameFragment extends ABaseFragment<NewGameBinding, NewGameView> implements NewGameView {

    /**
     * Application object whose context resolves the primary colors in initForm. It is public and
     * set from outside, so it has to be assigned before onViewCreated runs.
     */
    public ScoreApp scoreApp;

    // Entry point for initForm when called with its default argument
    public static void initForm$default(AbstractNewGameFragment fragment, boolean newForm, int mask, Object unused) {
        if (unused != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initForm");
        }
        fragment.initForm((mask & 1) != 0 ? false : newForm);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resetting before loadGame means a loaded game fills a stepper that starts again at step
        // 0, not one left in the state of an earlier start.
        VerticalStepperFormLayout stepperLayout = getStepperLayout();
        if (stepperLayout != null) {
            stepperLayout.reset();
            stepperLayout.goToStep(0, false);
        }

        AbstractGameManagementActivity gameActivity = getGameActivity();
        // With no game activity the id falls back to -1, which the check below treats as no game.
        // Any id of 0 or more, including 0, is loaded.
        long gameId = gameActivity == null ? -1L : gameActivity.consumePendingGameId();
        if (gameId >= 0) {
            loadGame(gameId);
        }
    }

    /**
     * Returns null whenever the fragment has no activity or is hosted by another activity type, so
     * callers must check the result.
     */
    protected final GameManagementActivity getGameActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof GameManagementActivity) {
            return (GameManagementActivity) activity;
        } else {
            return null;
        }
    }

    public final ScoreApp getScoreApp() {
        return scoreApp;
    }

    protected abstract View getStepView(int stepNumber);

    protected abstract String[] getStepSubtitles();

    protected abstract Function0<Unit>[] getStepItems();

    protected abstract Integer[] getStepIconIds();

    protected abstract String[] getStepTitles();

    protected final void initForm(boolean newForm) {
        // Routes the library's callbacks to this class's abstract hooks; the listener holds no
        // state of its own beyond the enclosing fragment.
        final StepperFormListener stepListener = new StepperFormListener() {
            @Override
            public View getStepContentView(int stepNumber) {
                return getStepView(stepNumber);
            }

            @Override
            public void onAllStepsCompleted() {
                onFormCompleted();
            }

            @Override
            public void onStepShown(int stepNumber) {
                onStepOpened(stepNumber);
            }

            @Override
            public void onStepHidden(int stepNumber) {
                onStepClosed(stepNumber);
            }
        };

        VerticalStepperFormLayout stepperLayout = getStepperLayout();
        if (stepperLayout != null) {
            GameManagementActivity gameActivity = getGameActivity();
            // Without a GameManagementActivity the method returns before the builder runs, because
            // the builder takes that activity and the secondary colors resolve against it.
            if (gameActivity == null) {
                return;
            }

            // stepperLayout.removeAllSteps() runs only for a new form, and before the rebuild.
            if (newForm) {
                stepperLayout.removeAllSteps();
            }

            // Primary colors resolve against scoreApp and secondary ones against the activity.
            // Titles, subtitles, icons and items are fetched from the hooks again on every build.
            VerticalStepperFormLayout.Builder
                    .newInstance(stepperLayout, getStepTitles(), getStepSubtitles(), stepListener, gameActivity, getStepIconIds(), getStepItems())
                    .primaryColor(ContextCompat.getColor(getScoreApp(), R.color.colorPrimary))
                    .primaryDarkColor(ContextCompat.getColor(getScoreApp(), R.color.colorPrimaryDark))
                    .secondaryColor(ContextCompat.getColor(gameActivity, R.color.colorSecondary))
                    .secondaryLightColor(ContextCompat.getColor(gameActivity, R.color.colorSecondaryLight))
                    .init();
        }
    }

    protected abstract VerticalStepperFormLayout getStepperLayout();

    protected abstract void onStepOpened(int stepNumber);

    protected abstract void onStepClosed(int stepNumber);

    protected abstract void onFormCompleted();

    protected abstract void loadGame(long gameId);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The form is first built with newForm false. onStart then loads any pending game into it.
        initForm(false);
    }
}
