/*
 * Custom vertical layout for one stepper step. It inflates a binding with a header (circle,
 * number, done mark, title, icon), a content frame and a next button. setupStep must run first. It
 * stores the step index that showStepContent and the completion methods compare against. It also
 * fills the header and wires click listeners that report step indexes through a callback. The
 * show, hide and completion methods switch the header alpha between 1 and 0.5 and swap the number
 * with the done mark. Content is shown or hidden either directly or through ViewTransitions.
 */
package com.ralvalix.verticalstepperform;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.animation.ViewTransitions;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.weltanex.belotescore.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.binding.StepLayoutBinding;

/**
 * A single step of the vertical stepper: a header with the step number, icon and title,
 * the step content and a next button. The content can be shown or hidden, optionally
 * with an animation.
 */
public final class StepLayout extends LinearLayoutCompat {

    /**
     * Index from the last setupStep call, -1 until then. showStepContent uses it to index
     * checkAsOptional.
     */
    private int currentStep = -1;
    /**
     * Resolves the binding's stepIcon view the first time getStepIcon is called.
     */
    private final Lazy stepIcon;
    private final StepLayoutBinding binding;

    public final View getStepIcon() {
        return (View) this.stepIcon.getValue();
    }

    public StepLayout(@NotNull Context context) {
        // Goes through the default-argument constructor. Mask 6 sets both bit 2 and bit 4, so
        // attrs becomes null and defStyleAttr becomes 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public StepLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before binding is assigned. This works because the provider reads binding only
        // when it is first invoked.
        stepIcon = LazyKt.lazy(new StepIconProvider());
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates the step views into this layout. Every other method reaches them through this
        // binding.
        StepLayoutBinding inflated = StepLayoutBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflated;
        // Orientation 1 is vertical: header, content and button stack top to bottom.
        this.setOrientation(1);
    }

    public StepLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null, and bit 4 replaces defStyleAttr with 0. For
        // example, mask 4 keeps attrs and uses style 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void dimHeader() {
        setHeaderAppearance(0.5f);
    }

    private final void showHeader() {
        setHeaderAppearance(1.0f);
    }

    /**
     * Sets the correct color for the button background and button text.
     * @param button The button
     * @param defaultButtonBackgroundColor The color we use as the background for the button
     * @param defaultButtonTextColor The color we use to fill the button texts
     * @param highlightButtonBackgroundColor The color we use as the background for the button
     *                                       when it is in a highlighted state
     * @param highlightButtonTextColor The color we use to fill the button texts when it is in a
     *                                 highlighted state
     */
    private final void setButtonColors(AppCompatButton button, int defaultButtonBackgroundColor, int defaultButtonTextColor, int highlightButtonBackgroundColor, int highlightButtonTextColor) {
        // ColorStateList picks the first matching state set. So pressed is checked first, then
        // focused, and the empty set is the fallback for every other state.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[0]
        };
        // Arrays line up with states by index: pressed and focused get the highlight color, and
        // everything else gets the default.
        int[] buttonBackgroundColorStates = new int[]{
                highlightButtonBackgroundColor,
                highlightButtonBackgroundColor,
                defaultButtonBackgroundColor
        };
        int[] buttonTextColorStates = new int[]{
                highlightButtonTextColor,
                highlightButtonTextColor,
                defaultButtonTextColor
        };
        ColorStateList buttonBackgroundColorStateList = new ColorStateList(states, buttonBackgroundColorStates);
        ColorStateList buttonTextColorStateList = new ColorStateList(states, buttonTextColorStates);
        button.setSupportBackgroundTintList(buttonBackgroundColorStateList);
        button.setTextColor(buttonTextColorStateList);
    }

    /**
     * Title, circle and done mark fade together. The step number and icon are not touched here.
     */
    private final void setHeaderAppearance(float alpha) {
        this.binding.stepTitle.setAlpha(alpha);
        this.binding.circle.setAlpha(alpha);
        this.binding.stepDone.setAlpha(alpha);
    }

    /**
     * Calls {@link #hideStepContent} with {@code checkAsOptional} set to null when bit 4 of the mask is set.
     */
    public static void hideStepContent$default(StepLayout layout, int step, boolean expandCollapseAnimationEnabled, boolean[] checkAsOptional, int defaultConstructorMarker, Object o) {
        // Bit 4 replaces the array with null, so the step is then treated as not done.
        if ((defaultConstructorMarker & 4) != 0) {
            checkAsOptional = null;
        }

        layout.hideStepContent(step, expandCollapseAnimationEnabled, checkAsOptional);
    }

    public final void hideStepContent(int step, boolean expandCollapseAnimationEnabled, boolean[] checkAsOptional) {
        // With animation, the button container is hidden before the content. Without animation,
        // both are set to GONE at once.
        if (expandCollapseAnimationEnabled) {
            ViewTransitions transitions = ViewTransitions.INSTANCE;
            LinearLayoutCompat buttonContainer = this.binding.nextStepButtonContainer;
            Intrinsics.checkNotNullExpressionValue(buttonContainer, "binding.nextStepButtonContainer");
            transitions.hide(buttonContainer);
            FrameLayout content = this.binding.stepContent;
            Intrinsics.checkNotNullExpressionValue(content, "binding.stepContent");
            transitions.hide(content);
        } else {
            this.binding.nextStepButtonContainer.setVisibility(View.GONE);
            this.binding.stepContent.setVisibility(View.GONE);
        }

        // A null array or a false entry at step means not done, so the header dims and the number
        // shows. For example, with {true, false}, step 1 dims and step 0 stays full alpha with the
        // done mark. step must be within the array.
        boolean done = checkAsOptional != null && checkAsOptional[step];
        if (!done) {
            this.dimHeader();
            this.binding.stepDone.setVisibility(View.INVISIBLE);
            this.binding.stepNumber.setVisibility(View.VISIBLE);
        } else {
            this.showHeader();
            this.binding.stepDone.setVisibility(View.VISIBLE);
            this.binding.stepNumber.setVisibility(View.INVISIBLE);
        }
    }

    public final void showStepContent(int step, boolean expandCollapseAnimationEnabled, boolean[] checkAsOptional) {
        // Showing always brings the header back to full alpha, done or not.
        this.showHeader();
        if (expandCollapseAnimationEnabled) {
            ViewTransitions transitions = ViewTransitions.INSTANCE;
            FrameLayout content = this.binding.stepContent;
            Intrinsics.checkNotNullExpressionValue(content, "binding.stepContent");
            transitions.show(content);
            LinearLayoutCompat buttonContainer = this.binding.nextStepButtonContainer;
            Intrinsics.checkNotNullExpressionValue(buttonContainer, "binding.nextStepButtonContainer");
            transitions.show(buttonContainer);
        } else {
            this.binding.stepContent.setVisibility(View.VISIBLE);
            this.binding.nextStepButtonContainer.setVisibility(View.VISIBLE);
        }

        // The array is indexed by currentStep, not step. So setupStep must have run and
        // currentStep must fit the array. The done mark shows only when step differs from
        // currentStep. Passing the layout's own index shows the number.
        boolean done = checkAsOptional != null && checkAsOptional[this.currentStep];
        if (done && step != this.currentStep) {
            this.binding.stepDone.setVisibility(View.VISIBLE);
            this.binding.stepNumber.setVisibility(View.INVISIBLE);
        } else {
            this.binding.stepDone.setVisibility(View.INVISIBLE);
            this.binding.stepNumber.setVisibility(View.VISIBLE);
        }
    }

    public final void setupStep(int step, @NotNull List<String> steps, @NotNull List<String> stepsButton, @Nullable List<Integer> stepIconsResIds, @Nullable List<? extends Function0<Unit>> stepIconActions, @NotNull final Function1<? super Integer, Unit> goToStepCallback) {
        Intrinsics.checkNotNullParameter(steps, "steps");
        Intrinsics.checkNotNullParameter(stepsButton, "stepsButton");
        Intrinsics.checkNotNullParameter(goToStepCallback, "goToStepCallback");
        // Stored first, so that later show and completion calls compare against this index.
        this.currentStep = step;
        this.binding.circle.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.circle_step_done));
        // steps and stepsButton must have an entry at step, or get throws. The icon lists may be
        // null or shorter, and a missing entry leaves the icon as it was.
        this.binding.stepTitle.setText((CharSequence) steps.get(step));
        if (stepIconsResIds != null) {
            Integer iconResId = CollectionsKt.getOrNull(stepIconsResIds, step);
            if (iconResId != null) {
                this.binding.stepIcon.setImageResource(iconResId.intValue());
            }
        }
        if (stepIconActions != null) {
            final Function0<Unit> listener = CollectionsKt.getOrNull(stepIconActions, step);
            if (listener != null) {
                // A missing action entry sets no listener, so one set by an earlier setupStep call
                // stays in place.
                this.binding.stepIcon.setOnClickListener(view -> setupStep$onStepIconClick(listener, view));
            }
        }

        // The visible number is one-based: step 0 shows 1.
        this.binding.stepNumber.setText((CharSequence) String.valueOf(step + 1));
        // Tapping the header asks the callback for this step. The next button asks for step + 1,
        // so step 2 requests 3, with no bound check here.
        this.binding.stepHeader.setOnClickListener(view -> setupStep$onStepClick(goToStepCallback, step, view));
        AppCompatButton nextButton = this.binding.nextStep;
        Intrinsics.checkNotNullExpressionValue(nextButton, "binding.nextStep");
        // Background is the secondary color normally and the lighter secondary when pressed or
        // focused. Text is white in both.
        this.setButtonColors(nextButton,
                ContextCompat.getColor(this.getContext(), R.color.colorSecondary),
                ContextCompat.getColor(this.getContext(), android.R.color.white),
                ContextCompat.getColor(this.getContext(), R.color.colorSecondaryLight),
                ContextCompat.getColor(this.getContext(), android.R.color.white));
        this.binding.nextStep.setOnClickListener(view -> setupStep$onNextClick(goToStepCallback, step, view));
        this.binding.nextStep.setText((CharSequence) stepsButton.get(step));
    }

    private static final void setupStep$onNextClick(Function1<? super Integer, Unit> goToStepCallback, int step, View it) {
        Intrinsics.checkNotNullParameter(goToStepCallback, "$goToStepCallback");
        goToStepCallback.invoke(step + 1);
    }

    private static final void setupStep$onStepClick(Function1<? super Integer, Unit> goToStepCallback, int step, View it) {
        Intrinsics.checkNotNullParameter(goToStepCallback, "$goToStepCallback");
        goToStepCallback.invoke(step);
    }

    private static final void setupStep$onStepIconClick(Function0<Unit> listener, View it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke();
    }

    public StepLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public final void setContent(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Adds rather than replaces, so two calls leave both views in the content frame.
        this.binding.stepContent.addView(view);
    }

    /**
     * Enables the next button at full alpha. The done mark replaces the number only when step is
     * not currentStep.
     */
    public final void setStepAsCompleted(int step) {
        this.showHeader();
        this.binding.nextStep.setEnabled(true);
        this.binding.nextStep.setAlpha(1.0f);
        if (this.currentStep != step) {
            this.binding.stepDone.setVisibility(View.VISIBLE);
            this.binding.stepNumber.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Always shows the number and disables the next button at half alpha. The header dims only for
     * a step other than currentStep.
     */
    public final void setStepAsUncompleted(int step) {
        this.binding.stepDone.setVisibility(View.INVISIBLE);
        this.binding.stepNumber.setVisibility(View.VISIBLE);
        this.binding.nextStep.setEnabled(false);
        this.binding.nextStep.setAlpha(0.5f);
        if (this.currentStep != step) {
            this.dimHeader();
        }
    }

    static {
        new StepLayout.Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * The Function0 given to LazyKt.lazy. Its invoke returns the binding's stepIcon at first
     * access, not at construction.
     */
    private final class StepIconProvider extends Lambda<AppCompatImageView> implements Function0<AppCompatImageView> {

        StepIconProvider() {
            super(0);
        }

        @Override
        public final AppCompatImageView invoke() {
            return this.getIcon();
        }

        @NotNull
        public final AppCompatImageView getIcon() {
            return StepLayout.this.binding.stepIcon;
        }
    }
}
