package com.ralvalix.verticalstepperform;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the events of a {@link VerticalStepperFormLayout}: it supplies each step's content and
 * hears when a step is shown or hidden and when the last step is confirmed.
 */
public interface StepperFormListener {

    /**
     * Returns the content view of the given step. Called once per step when the form is built.
     */
    @NotNull
    View getStepContentView(int stepNumber);

    /**
     * Called when the next button of the last step is pressed while every step is completed.
     */
    void onAllStepsCompleted();

    /**
     * Called after the given step's content was shown.
     */
    void onStepShown(int stepNumber);

    /**
     * Called after the given step's content was hidden, and for every other closed step, the one
     * about to open included, when a step opens.
     */
    void onStepHidden(int stepNumber);
}
