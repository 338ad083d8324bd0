package com.ralvalix.verticalstepperform;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.binding.VerticalStepperFormBinding;

/**
 * A vertical stepper: one {@link StepLayout} per step, stacked in a scroll view. At most one step
 * is open at a time. A step can be opened when every step before it is completed; the next button
 * of the last step reports the form as completed to the listener when every step is.
 *
 * The form is built by {@link Builder#init()}, which opens its first step. Until then it has no
 * step.
 */
public final class VerticalStepperFormLayout extends LinearLayout {

    private final VerticalStepperFormBinding binding;

    @Nullable
    private StepperFormListener listener;

    @Nullable
    private Activity activity;

    /**
     * The steps' views, in order. Empty until the form is built.
     */
    @NotNull
    private StepLayout[] steps = new StepLayout[0];

    /**
     * Completion state of each step. Allocated before the steps' content is requested, so a form
     * that reports its validity while it is built is recorded.
     */
    @NotNull
    private boolean[] completedSteps = new boolean[0];

    /**
     * The open step, -1 when none is open.
     */
    private int openStep = -1;

    public VerticalStepperFormLayout(@NotNull Context context) {
        this(context, null, 0);
    }

    public VerticalStepperFormLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalStepperFormLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // 1 is LinearLayout.VERTICAL.
        this.setOrientation(1);
        VerticalStepperFormBinding inflated = VerticalStepperFormBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflated;
    }

    /**
     * Returns the number of steps, 0 before the form is built.
     */
    public final int getStepCount() {
        return this.steps.length;
    }

    public final boolean isStepCompleted(int stepNumber) {
        return stepNumber >= 0 && stepNumber < this.completedSteps.length && this.completedSteps[stepNumber];
    }

    public final void setStepAsCompleted(int stepNumber) {
        if (stepNumber < 0 || stepNumber >= this.completedSteps.length) {
            return;
        }
        this.completedSteps[stepNumber] = true;
        StepLayout step = stepNumber < this.steps.length ? this.steps[stepNumber] : null;
        if (step != null) {
            // StepLayout compares the open step with its own: an open step keeps its number, a
            // closed one shows the check mark.
            step.setStepAsCompleted(this.openStep);
        }
    }

    public final void setStepAsUncompleted(int stepNumber) {
        if (stepNumber < 0 || stepNumber >= this.completedSteps.length) {
            return;
        }
        this.completedSteps[stepNumber] = false;
        StepLayout step = stepNumber < this.steps.length ? this.steps[stepNumber] : null;
        if (step != null) {
            // An open step keeps a full-alpha header; a closed one is dimmed.
            step.setStepAsUncompleted(this.openStep);
        }
    }

    /**
     * Opens the given step and closes the open one. A step after the first uncompleted one opens
     * that uncompleted step instead. A number past the last step completes the form when every
     * step is completed.
     */
    public final void goToStep(int stepNumber, boolean animated) {
        int count = this.steps.length;
        if (count == 0 || stepNumber < 0) {
            return;
        }
        int previous = this.openStep;
        if (stepNumber >= count) {
            this.closeOpenStep(animated);
            int firstUncompleted = this.getFirstUncompletedStep();
            if (firstUncompleted == count) {
                this.hideSoftKeyboard();
                if (this.listener != null) {
                    this.listener.onAllStepsCompleted();
                }
                return;
            }
            stepNumber = firstUncompleted;
        }
        if (stepNumber == this.openStep) {
            return;
        }
        // Closing first lets the listener update the closed step's state before the target is
        // checked against the completed steps. Every other step, the target included, is reported
        // hidden too, so the listener refreshes a step from the ones before it before it shows.
        this.closeOpenStep(animated);
        for (int i = 0; i < count && this.listener != null; i++) {
            if (i != previous) {
                this.listener.onStepHidden(i);
            }
        }
        int target = Math.min(stepNumber, this.getFirstUncompletedStep());
        if (target >= count) {
            target = count - 1;
        }
        this.openStep = target;
        StepLayout step = this.steps[target];
        step.showStepContent(target, animated, this.completedSteps);
        if (this.completedSteps[target]) {
            step.setStepAsCompleted(target);
        } else {
            step.setStepAsUncompleted(target);
        }
        this.scrollToStep(step, animated);
        if (this.listener != null) {
            this.listener.onStepShown(target);
        }
    }

    /**
     * Closes the open step, keeping every step's completion state, and scrolls back to the top.
     */
    public final void reset() {
        this.closeOpenStep(false);
        this.binding.stepsScroll.scrollTo(0, 0);
    }

    /**
     * Removes every step. The form is empty until it is built again.
     */
    public final void removeAllSteps() {
        this.openStep = -1;
        this.binding.formContent.removeAllViews();
        this.steps = new StepLayout[0];
        this.completedSteps = new boolean[0];
    }

    private final int getFirstUncompletedStep() {
        for (int i = 0; i < this.completedSteps.length; i++) {
            if (!this.completedSteps[i]) {
                return i;
            }
        }
        return this.completedSteps.length;
    }

    private final void closeOpenStep(boolean animated) {
        int closed = this.openStep;
        if (closed < 0 || closed >= this.steps.length) {
            return;
        }
        this.openStep = -1;
        this.hideSoftKeyboard();
        StepLayout step = this.steps[closed];
        step.hideStepContent(closed, animated, this.completedSteps);
        if (this.listener != null) {
            this.listener.onStepHidden(closed);
        }
    }

    private final void scrollToStep(final StepLayout step, final boolean animated) {
        this.binding.stepsScroll.post(() -> {
            if (animated) {
                this.binding.stepsScroll.smoothScrollTo(0, step.getTop());
            } else {
                this.binding.stepsScroll.scrollTo(0, step.getTop());
            }
        });
    }

    private final void hideSoftKeyboard() {
        Activity host = this.activity;
        if (host == null) {
            return;
        }
        View focus = host.getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Builds the steps from the builder: every step closed and uncompleted unless its content
     * reported itself valid while it was created.
     */
    private final void initStepperForm(Builder builder) {
        this.removeAllSteps();
        this.listener = builder.listener;
        this.activity = builder.activity;
        List<String> titles = Arrays.asList(builder.stepsTitles);
        List<String> buttonTexts = Arrays.asList(builder.stepsButtonTexts);
        List<Integer> iconIds = builder.stepsIconIds == null ? null : Arrays.asList(builder.stepsIconIds);
        List<Function0<Unit>> iconActions = builder.stepsIconActions == null ? null : Arrays.asList(builder.stepsIconActions);
        int count = titles.size();
        this.completedSteps = new boolean[count];
        this.steps = new StepLayout[count];
        for (int i = 0; i < count; i++) {
            StepLayout step = new StepLayout(this.getContext());
            step.setupStep(i, titles, buttonTexts, iconIds, iconActions, stepNumber -> {
                this.goToStep(stepNumber.intValue(), true);
                return Unit.INSTANCE;
            });
            // A step without an icon hides the icon view.
            Integer iconId = iconIds != null && i < iconIds.size() ? iconIds.get(i) : null;
            step.getStepIcon().setVisibility(iconId == null ? View.GONE : View.VISIBLE);
            if (builder.primaryColor != null) {
                ViewCompat.setBackgroundTintList(step.findViewById(R.id.circle), ColorStateList.valueOf(builder.primaryColor.intValue()));
            }
            this.binding.formContent.addView(step, new LinearLayout.LayoutParams(-1, -2));
            this.steps[i] = step;
        }
        for (int i = 0; i < count; i++) {
            StepLayout step = this.steps[i];
            if (this.listener != null) {
                step.setContent(this.listener.getStepContentView(i));
            }
            step.hideStepContent(i, false, this.completedSteps);
            if (this.completedSteps[i]) {
                step.setStepAsCompleted(this.openStep);
            } else {
                step.setStepAsUncompleted(this.openStep);
            }
        }
    }

    /**
     * Collects the steps and colors of a form, then builds it into the layout with {@link #init()}.
     */
    public static final class Builder {

        private final VerticalStepperFormLayout stepperLayout;
        private final String[] stepsTitles;
        private final String[] stepsButtonTexts;
        private final StepperFormListener listener;
        private final Activity activity;
        @Nullable
        private final Integer[] stepsIconIds;
        @Nullable
        private final Function0<Unit>[] stepsIconActions;
        @Nullable
        private Integer primaryColor;
        @Nullable
        private Integer primaryDarkColor;
        @Nullable
        private Integer secondaryColor;
        @Nullable
        private Integer secondaryLightColor;

        private Builder(VerticalStepperFormLayout stepperLayout, String[] stepsTitles, String[] stepsButtonTexts, StepperFormListener listener, Activity activity, Integer[] stepsIconIds, Function0<Unit>[] stepsIconActions) {
            this.stepperLayout = stepperLayout;
            this.stepsTitles = stepsTitles;
            this.stepsButtonTexts = stepsButtonTexts;
            this.listener = listener;
            this.activity = activity;
            this.stepsIconIds = stepsIconIds;
            this.stepsIconActions = stepsIconActions;
        }

        /**
         * The titles and button texts need one entry per step. The icon ids and actions may be
         * null, shorter, or hold null entries for steps without an icon.
         */
        @NotNull
        public static Builder newInstance(@NotNull VerticalStepperFormLayout stepperLayout, @NotNull String[] stepsTitles, @NotNull String[] stepsButtonTexts, @NotNull StepperFormListener listener, @NotNull Activity activity, @Nullable Integer[] stepsIconIds, @Nullable Function0<Unit>[] stepsIconActions) {
            Intrinsics.checkNotNullParameter(stepperLayout, "stepperLayout");
            Intrinsics.checkNotNullParameter(stepsTitles, "stepsTitles");
            Intrinsics.checkNotNullParameter(stepsButtonTexts, "stepsButtonTexts");
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new Builder(stepperLayout, stepsTitles, stepsButtonTexts, listener, activity, stepsIconIds, stepsIconActions);
        }

        /**
         * The color of the step number circles.
         */
        @NotNull
        public final Builder primaryColor(int color) {
            this.primaryColor = color;
            return this;
        }

        /**
         * Kept for the form's callers; the steps draw nothing in this color.
         */
        @NotNull
        public final Builder primaryDarkColor(int color) {
            this.primaryDarkColor = color;
            return this;
        }

        /**
         * Kept for the form's callers; StepLayout colors its next buttons from colorSecondary.
         */
        @NotNull
        public final Builder secondaryColor(int color) {
            this.secondaryColor = color;
            return this;
        }

        /**
         * Kept for the form's callers; StepLayout colors its pressed next buttons from
         * colorSecondaryLight.
         */
        @NotNull
        public final Builder secondaryLightColor(int color) {
            this.secondaryLightColor = color;
            return this;
        }

        /**
         * Builds the steps into the layout, replacing any former ones, and opens the first step.
         */
        public final void init() {
            this.stepperLayout.initStepperForm(this);
            this.stepperLayout.goToStep(0, false);
        }
    }
}
